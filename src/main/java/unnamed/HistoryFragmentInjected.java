package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Same injection scheme as the other fragments, plus reading clientId from the arguments.
 */
public final class HistoryFragmentInjected extends HistoryFragment implements fcd, fce {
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
            // Falls back to fragment_history when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.fragment_history, container, false);
        }
        return rootView;
    }

    @Override
    public void g() {
        super.g();
        rootView = null;
        recyclerView = null;
    }

    private void restoreInjection(Bundle savedInstanceState) {
        fcf.a(this);
        // clientId is read before super.a runs, so it is already set when the views are bound and
        // hasActionMenu uses it.
        restoreState();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Binding after the view exists is what triggers hasActionMenu.
        injector.a((fcd) this);
    }

    public static HistoryFragmentBuilder saveState() {
        return new HistoryFragmentBuilder();
    }

    public static class HistoryFragmentBuilder extends fcc<HistoryFragmentBuilder, HistoryFragment> {
        public HistoryFragment a() {
            HistoryFragmentInjected fragment = new HistoryFragmentInjected();
            fragment.g(a);
            return fragment;
        }
    }

    @Override
    public void a(fcd finder) {
        this.recyclerView = finder.d(R.id.recycler_view);
        hasActionMenu();
    }

    /**
     * Leaves clientId unchanged when there are no arguments or no "cliente_id" key.
     */
    private void restoreState() {
        Bundle args = i();
        if (args != null) {
            if (args.containsKey("cliente_id")) {
                this.clientId = args.getString("cliente_id");
            }
        }
    }
}
