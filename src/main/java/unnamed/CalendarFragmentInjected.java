/*
 * Adds view lookup and click wiring to CalendarFragment for the month screen. onCreate registers
 * the class with its own OnViewChangedNotifier and loads the open and close animations for the
 * booking buttons. onCreateView inflates fragment_agenda_marcar unless the base returns a view.
 * onViewCreated triggers onViewChanged, which finds the buttons, tabs and calendar, routes their
 * clicks to onClick, and calls setupCalendar last. onDestroyView drops every view reference.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarFragmentInjected extends CalendarFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration in
        // setupAnimations lands on this fragment's injector.
        OnViewChangedNotifier pendingInjector = OnViewChangedNotifier.replaceNotifier(injector);
        setupAnimations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(pendingInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before the view exists and after onDestroyView(), so bindViews then leaves fields null.
        return rootView == null? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_agenda_marcar, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The base cleanup runs first, cancelling the loaders and clearing the cache while the
        // views still exist.
        super.onDestroyView();
        rootView = null;
        this.fabBoth = null;
        this.fabFirst = null;
        this.fabSecond = null;
        this.fabContainer = null;
        this.tabs = null;
        this.calendarView = null;
    }

    private void setupAnimations(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded from getActivity() in onCreate, so the fragment is already attached; toggleFabs
        // reuses these two animations for all three buttons.
        this.showFabAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fab_open);
        this.hideFabAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fab_close);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By now onCreateView has stored rootView, so the lookups in onViewChanged search the
        // inflated layout.
        this.injector.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A view missing from the layout comes back null; only non-null views get a click
        // listener.
        this.fabBoth = (FloatingActionButton) finder.internalFindViewById(R.id.fabBoth);
        this.fabFirst = (FloatingActionButton) finder.internalFindViewById(R.id.fabFirst);
        this.fabSecond = (FloatingActionButton) finder.internalFindViewById(R.id.fabSecond);
        this.fabContainer = (RelativeLayout) finder.internalFindViewById(R.id.fabContainer);
        this.tabs = (TabLayout) finder.internalFindViewById(R.id.tabs);
        this.calendarView = (CompactCalendarView) finder.internalFindViewById(R.id.calendarView);
        if (this.fabBoth != null) {
            this.fabBoth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CalendarFragmentInjected.this.onClick(view);
                }
            });
        }
        if (this.fabSecond != null) {
            this.fabSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CalendarFragmentInjected.this.onClick(view);
                }
            });
        }
        if (this.fabFirst != null) {
            this.fabFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CalendarFragmentInjected.this.onClick(view);
                }
            });
        }
        if (this.fabContainer != null) {
            this.fabContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    CalendarFragmentInjected.this.onClick(view);
                }
            });
        }
        // Runs last, because setupCalendar needs tabs and calendarView already bound.
        this.setupCalendar();
    }

    public static class Builder extends FragmentBuilder<Builder, CalendarFragment> {
        @Override
        public CalendarFragment build() {
            final CalendarFragmentInjected fragment_ = new CalendarFragmentInjected();
            // this.args is the Bundle built by the builder; with no arg calls it carries no
            // entries.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
