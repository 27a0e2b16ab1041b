package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds view binding to EarningsFragment: recyclerView and emptyMessage are looked up in the root
 * view, then saveState runs.
 */
public final class EarningsFragmentInjected extends EarningsFragment implements fcd, fce {
    private final fcf injector = new fcf();
    private View rootView;

    @Override
    public void a(Bundle savedInstanceState) {
        // Registers this fragment for view injection while it is being created
        fcf previous = fcf.a(injector);
        restoreInjection(savedInstanceState);
        super.a(savedInstanceState);
        // Puts back whatever was registered before, so the registration lasts only for this call.
        fcf.a(previous);
    }

    @Override
    public <T extends View> T d(int id) {
        // Returns null until the root view exists, and again after g() clears it.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to fragment_earnings when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.fragment_earnings, container, false);
        }
        return rootView;
    }

    @Override
    public void g() {
        super.g();
        // From here until the next binding, recyclerView and emptyMessage are null.
        rootView = null;
        recyclerView = null;
        emptyMessage = null;
    }

    private void restoreInjection(Bundle savedInstanceState) {
        fcf.a(this);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Binding runs only after the view exists, and it is what triggers saveState.
        injector.a((fcd) this);
    }

    public static EarningsFragmentBuilder restoreState() {
        return new EarningsFragmentBuilder();
    }

    public static class EarningsFragmentBuilder extends fcc<EarningsFragmentBuilder, EarningsFragment> {
        public EarningsFragment a() {
            EarningsFragmentInjected fragment = new EarningsFragmentInjected();
            fragment.g(a);
            return fragment;
        }
    }

    @Override
    public void a(fcd finder) {
        this.recyclerView = finder.d(R.id.recycler_view);
        this.emptyMessage = finder.d(R.id.empty_message);
        saveState();
    }
}
