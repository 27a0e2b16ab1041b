/*
 * Concrete week calendar screen that inflates fragment_semana when the superclass supplies no
 * view. During onCreate it swaps in its own notifier, registers itself on it, and restores the
 * previous notifier afterwards. onViewCreated then fires that notifier, which calls onViewChanged
 * to look up weekView and run afterViews. builder returns a factory whose build creates this
 * subclass with the builder's arguments and hands it back typed as CalendarFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alamkanak.weekview.WeekView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds the view, assigns weekView from it, then calls afterViews.
 */
public final class WeekCalendarFragmentInjected extends CalendarFragment implements HasViews, OnViewChangedListener {


    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the layout is inflated only when it returns
        // null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_semana, container, false);
        }
        return this.rootView;
    }


    @Override
    public void onDestroyView() {
        // super.onDestroyView() cancels the loader before the view references are cleared.
        super.onDestroyView();
        rootView = null;
        weekView = null;
    }

    private void inject(Bundle savedState) {
        // Registers with whichever notifier is installed at the time, which in onCreate is
        // injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists and rootView is set, so the weekView lookup in onViewChanged
        // can succeed.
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
        // Returns null before onCreateView has stored rootView and after onDestroyView has cleared
        // it.
        if (rootView == null) {
            return null;
        } else {
            return (T) rootView.findViewById(id);
        }
    }

    public static CalendarFragmentFactory builder() {
        // The factory's name follows the base class, but build produces this subclass.
        return new CalendarFragmentFactory();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Must come before afterViews, which configures weekView immediately.
        weekView = (WeekView) finder.internalFindViewById(R.id.weekView);
        afterViews();
    }


    public static class CalendarFragmentFactory extends FragmentBuilder<CalendarFragmentFactory, CalendarFragment> {

        public CalendarFragment build() {
            // Typed as CalendarFragment, but the instance is always this subclass, which performs
            // the view injection.
            CalendarFragment fragment = new WeekCalendarFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
