package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds view binding to PaymentTabsFragment: tabLayout and pager are looked up in the root view,
 * then saveState runs.
 */
public final class PaymentTabsFragmentInjected extends PaymentTabsFragment implements fcd, fce {
    private final fcf injector = new fcf();
    private View rootView;

    @Override
    public void a(Bundle savedInstanceState) {
        // Registers this fragment for view injection while it is being created
        fcf previous = fcf.a(injector);
        restoreInjection(savedInstanceState);
        super.a(savedInstanceState);
        // Restores the earlier registration so it covers only this call.
        fcf.a(previous);
    }

    @Override
    public <T extends View> T d(int id) {
        // Returns null before the root view exists and after g() clears it.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to fragment_payment_tabs when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.fragment_payment_tabs, container, false);
        }
        return rootView;
    }

    @Override
    public void g() {
        super.g();
        rootView = null;
        // From here until the next binding, tabLayout and pager are null.
        tabLayout = null;
        pager = null;
    }

    private void restoreInjection(Bundle savedInstanceState) {
        fcf.a(this);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Binding after the view exists is what triggers saveState.
        injector.a((fcd) this);
    }

    public static PaymentTabsFragmentBuilder restoreState() {
        return new PaymentTabsFragmentBuilder();
    }

    public static class PaymentTabsFragmentBuilder extends fcc<PaymentTabsFragmentBuilder, PaymentTabsFragment> {
        public PaymentTabsFragment a() {
            PaymentTabsFragmentInjected fragment = new PaymentTabsFragmentInjected();
            fragment.g(a);
            return fragment;
        }
    }

    @Override
    public void a(fcd finder) {
        this.tabLayout = finder.d(R.id.tabs);
        this.pager = finder.d(R.id.pager);
        saveState();
    }
}
