/*
 * The lifecycle order matters here. onCreate makes this instance's notifier current, registers
 * itself, runs super.onCreate and then restores the previous notifier. onCreateView keeps the root
 * view, inflating fragment_payment_tabs if the superclass returns none. onViewCreated fires the
 * notifier, which calls onViewChanged. onDestroyView clears the stored views after super has run.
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

/**
 * Adds view binding to PaymentTabsFragment: tabLayout and pager are looked up in the root view,
 * then afterViews runs.
 */
public final class PaymentTabsFragmentInjected extends PaymentTabsFragment implements HasViews, OnViewChangedListener {
    /**
     * Only listeners registered while this is the current notifier receive its notifyViewChanged
     * calls.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Held only between onCreateView and onDestroyView. internalFindViewById searches it.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment for view injection while it is being created
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        restoreInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier stops later registrations from reaching this one.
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
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false, so the fragment manager attaches the view.
            rootView = inflater.inflate(R.layout.fragment_payment_tabs, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs before the references are cleared.
        super.onDestroyView();
        rootView = null;
        tabLayout = null;
        pager = null;
    }

    private void restoreInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after the view exists is what triggers afterViews.
        injector.notifyViewChanged(this);
    }

    public static PaymentTabsFragmentBuilder builder() {
        return new PaymentTabsFragmentBuilder();
    }

    public static class PaymentTabsFragmentBuilder extends FragmentBuilder<PaymentTabsFragmentBuilder, PaymentTabsFragment> {
        /**
         * Always creates the injected subclass and gives it the collected arguments.
         */
        public PaymentTabsFragment build() {
            PaymentTabsFragmentInjected fragment = new PaymentTabsFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Both views must be bound here because afterViews uses them immediately.
        this.tabLayout = finder.internalFindViewById(R.id.tabs);
        this.pager = finder.internalFindViewById(R.id.pager);
        afterViews();
    }
}
