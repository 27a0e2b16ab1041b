package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view, assigns recyclerView from it, then calls saveState.
 */
public final class ClientListFragmentInjected extends ClientListFragment implements fcd, fce {


    private View rootView;
    private final fcf injector = new fcf();



    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout only when the superclass returns no view.
        this.rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131361851, container, false);
        }
        return this.rootView;
    }


    @Override
    public void g() {
        // super.g() cancels the loader first; the view references are cleared only afterwards.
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
        // Returns null before a(...) has stored rootView and after g() has cleared it.
        if (rootView == null) {
            return null;
        } else {
            return (T) rootView.findViewById(id);
        }
    }

    public static ClientListFragmentFactory restoreState() {
        return new ClientListFragmentFactory();
    }

    @Override
    public void a(fcd finder) {
        // Must come before saveState, which uses recyclerView immediately.
        recyclerView = (RecyclerView) finder.d(2131230787);
        saveState();
    }


    public static class ClientListFragmentFactory extends fcc<ClientListFragmentFactory, ClientListFragment> {

        public ClientListFragment build() {
            // Always builds the Injected subclass, so the wiring above runs.
            ClientListFragment fragment = new ClientListFragmentInjected();
            fragment.g(a);
            return fragment;
        }
    }
}
