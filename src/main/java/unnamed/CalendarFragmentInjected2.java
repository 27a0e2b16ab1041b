package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alamkanak.weekview.WeekView;

/**
 * Builds the view, assigns weekView from it, then calls saveState.
 */
public final class CalendarFragmentInjected2 extends CalendarFragment implements fcd, fce {


    private View rootView;
    private final fcf injector = new fcf();



    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout only when the superclass returns no view.
        this.rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2131361852, container, false);
        }
        return this.rootView;
    }


    @Override
    public void g() {
        // super.g() cancels the loader before the view references are cleared.
        super.g();
        rootView = null;
        weekView = null;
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

    public static CalendarFragmentFactory restoreState() {
        return new CalendarFragmentFactory();
    }

    @Override
    public void a(fcd finder) {
        // Must come before saveState, which configures weekView immediately.
        weekView = (WeekView) finder.d(2131231092);
        saveState();
    }


    public static class CalendarFragmentFactory extends fcc<CalendarFragmentFactory, CalendarFragment> {

        public CalendarFragment build() {
            // Always builds the Injected2 subclass, so the wiring above runs.
            CalendarFragment fragment = new CalendarFragmentInjected2();
            fragment.g(a);
            return fragment;
        }
    }
}
