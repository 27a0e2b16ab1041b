package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds the view, assigns recyclerView from it, then calls afterViews.
 */
public final class ClientListFragmentInjected extends ClientListFragment implements HasViews, OnViewChangedListener {


    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout only when the superclass returns no view.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_clientes, container, false);
        }
        return this.rootView;
    }


    @Override
    public void onDestroyView() {
        // super.onDestroyView() cancels the loader first; the view references are cleared only afterwards.
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
    }

    private void inject(Bundle savedState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by replaceNotifier(injector) is passed back to it after super.onCreate, so the swap
        // lasts only for this call.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored rootView and after onDestroyView() has cleared it.
        if (rootView == null) {
            return null;
        } else {
            return (T) rootView.findViewById(id);
        }
    }

    public static ClientListFragmentFactory builder() {
        return new ClientListFragmentFactory();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Must come before afterViews, which uses recyclerView immediately.
        recyclerView = (RecyclerView) finder.internalFindViewById(R.id.clientes_recycler);
        afterViews();
    }


    public static class ClientListFragmentFactory extends FragmentBuilder<ClientListFragmentFactory, ClientListFragment> {

        public ClientListFragment build() {
            // Always builds the Injected subclass, so the wiring above runs.
            ClientListFragment fragment = new ClientListFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
