package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view, assigns recyclerView from it, then calls saveState.
 */
public final class DebtorsFragmentInjected extends DebtorsFragment implements fcd, fce {


    private View rootView;
    private final fcf injector = new fcf();



    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout only when the superclass returns no view.
        this.rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131361854, container, false);
        }
        return this.rootView;
    }


    @Override
    public void g() {
        // super.g() cancels the loader before the view references are cleared.
        super.g();
        rootView = null;
        recyclerView = null;
    }

    private void inject(Bundle savedState) {
        fcf.a((fce) this);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        injector.a((fcd) this);
    }


    @Override
    public void a(Bundle savedInstanceState) {
        // The value returned by fcf.a(injector) is passed back to fcf.a after super.a, so the swap
        // lasts only for this call.
        fcf previous = fcf.a(injector);
        inject(savedInstanceState);
        super.a(savedInstanceState);
        fcf.a(previous);
    }
    @Override
    public <T extends View> T d(int id) {
        if (rootView == null) {
            return null;
        } else {
            return (T) rootView.findViewById(id);
        }
    }

    public static DebtorsFragmentFactory restoreState() {
        return new DebtorsFragmentFactory();
    }

    @Override
    public void a(fcd finder) {
        // Must come before saveState, which uses recyclerView immediately.
        recyclerView = (RecyclerView) finder.d(2131230886);
        saveState();
    }


    public static class DebtorsFragmentFactory extends fcc<DebtorsFragmentFactory, DebtorsFragment> {

        public DebtorsFragment build() {
            // Always builds the Injected subclass, so the wiring above runs.
            DebtorsFragment fragment = new DebtorsFragmentInjected();
            fragment.g(a);
            return fragment;
        }
    }
}
