/*
 * The subclass that HistoryFragment.newInstance actually returns. In onCreate it makes its own
 * notifier current, registers itself and reads the arguments, calls super.onCreate, and then
 * restores the previous notifier. onCreateView keeps the root view, and onViewCreated fires the
 * notifier. That in turn calls onViewChanged, which binds recyclerView and runs afterViews.
 * onDestroyView drops the stored view references.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryFragmentInjected extends HistoryFragment implements HasViews, OnViewChangedListener {
    /**
     * Belongs to this instance. Only listeners registered while it is the current notifier in
     * onCreate get notifyViewChanged calls.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Searched by internalFindViewById. It is held only between onCreateView and onDestroyView.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment for view injection while it is being created
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        restoreInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations from landing on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the root view exists and after onDestroyView() clears it.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If the superclass supplies no view, fragment_history is inflated with attachToRoot false
        // and the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_history, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so HistoryFragment detaches its loader before the view references are
        // cleared.
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
    }

    private void restoreInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // clientId is read before super.onCreate runs, so it is already set when the views are bound and
        // afterViews uses it.
        injectFragmentArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after the view exists is what triggers afterViews.
        injector.notifyViewChanged(this);
    }

    public static HistoryFragmentBuilder builder() {
        return new HistoryFragmentBuilder();
    }

    /**
     * build() always creates the injected subclass and gives it the arguments collected through
     * arg(...).
     */
    public static class HistoryFragmentBuilder extends FragmentBuilder<HistoryFragmentBuilder, HistoryFragment> {
        public HistoryFragment build() {
            HistoryFragmentInjected fragment = new HistoryFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Must be bound here because afterViews uses recyclerView right away.
        this.recyclerView = finder.internalFindViewById(R.id.recycler_view);
        afterViews();
    }

    private void injectFragmentArguments() {
        // With no arguments, or no "cliente_id" key, clientId keeps its current value.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("cliente_id")) {
                this.clientId = args.getString("cliente_id");
            }
        }
    }
}
