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

/**
 * The type that create() actually builds. It binds views by id after the view exists and routes
 * clicks to CalendarFragment.onClick.
 */
public final class CalendarFragmentInjected extends CalendarFragment implements ViewFinder, FragmentInjectable {
    private final FragmentInjector injector = new FragmentInjector();
    private View rootView;

    @Override
    public void a(Bundle savedInstanceState) {
        // The injector in place before the swap is swapped back after the base call, so this
        // fragment's injector is current only for that call.
        FragmentInjector pendingInjector = FragmentInjector.swap( injector);
        // The FAB animations are loaded before the base call, ahead of any view binding that could
        // toggle the buttons.
        setupAnimations(savedInstanceState);
        super.a(savedInstanceState);
        FragmentInjector.swap( pendingInjector);
    }

    @Override
    public <T extends View> T findViewById(final int id) {
        // Returns null before the view exists and after g(), so bindViews then leaves fields null.
        return rootView == null? null : (T) rootView.findViewById(id);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to this class's own layout when the base returns no view.
            rootView = inflater.inflate(2131361841, container, false);
        }
        return rootView;
    }

    @Override
    public void g() {
        super.g();
        // View fields are cleared after the base cleanup. The fade listeners in toggleFabs check
        // fabContainer for null for this reason.
        rootView = null;
        this.fabBoth = null;
        this.fabFirst = null;
        this.fabSecond = null;
        this.fabContainer = null;
        this.tabs = null;
        this.calendarView = null;
    }

    private void setupAnimations(final Bundle savedInstanceState) {
        FragmentInjector.register((FragmentInjectable) this);
        this.showFabAnimation = AnimationUtils.loadAnimation(this.m(), 2130771987);
        this.hideFabAnimation = AnimationUtils.loadAnimation(this.m(), 2130771986);
    }

    @Override
    public void a(final View view, final Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Views are bound only after the base call has run. bindViews ends with setupCalendar,
        // which needs tabs and calendarView set.
        this.injector.inject((ViewFinder) this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void bindViews(final ViewFinder finder) {
        this.fabBoth = (FloatingActionButton) finder.findViewById(R.id.fabBoth);
        this.fabFirst = (FloatingActionButton) finder.findViewById(R.id.fabFirst);
        this.fabSecond = (FloatingActionButton) finder.findViewById(R.id.fabSecond);
        this.fabContainer = (RelativeLayout) finder.findViewById(R.id.fabContainer);
        this.tabs = (TabLayout) finder.findViewById(R.id.tabs);
        this.calendarView = (CompactCalendarView) finder.findViewById(R.id.calendarView);
        // A view missing from the layout gets no listener, and its field stays null.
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
        this.setupCalendar();
    }

    public static class Builder extends FragmentBuilder<Builder, CalendarFragment> {
        @Override
        public CalendarFragment build() {
            final CalendarFragmentInjected fragment_ = new CalendarFragmentInjected();
            fragment_.g(this.args);
            return fragment_;
        }
    }
}
