package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding to EarningsFragment: recyclerView and emptyMessage are looked up in the root
 * view, then afterViews runs.
 */
public final class EarningsFragmentInjected extends EarningsFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment for view injection while it is being created
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        restoreInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back whatever was registered before, so the registration lasts only for this call.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until the root view exists, and again after onDestroyView() clears it.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to fragment_earnings when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.fragment_earnings, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next binding, recyclerView and emptyMessage are null.
        rootView = null;
        recyclerView = null;
        emptyMessage = null;
    }

    private void restoreInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs only after the view exists, and it is what triggers afterViews.
        injector.notifyViewChanged(this);
    }

    public static EarningsFragmentBuilder builder() {
        return new EarningsFragmentBuilder();
    }

    public static class EarningsFragmentBuilder extends FragmentBuilder<EarningsFragmentBuilder, EarningsFragment> {
        public EarningsFragment build() {
            EarningsFragmentInjected fragment = new EarningsFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.recyclerView = finder.internalFindViewById(R.id.recycler_view);
        this.emptyMessage = finder.internalFindViewById(R.id.empty_message);
        afterViews();
    }
}
