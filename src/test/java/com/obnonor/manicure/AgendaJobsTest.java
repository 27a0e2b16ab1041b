/*
 * Robolectric tests that use the app's agenda the way a user does. Each one seeds clients and
 * appointments through Seed and AppointmentScheduler, then opens the main activity through
 * AppDriver. It taps views, picks times and answers dialogs, then checks both the screen and the
 * stored records read back with loaders and repositories. Almost every step ends in idle() so
 * queued work has run before anything is read, and layout(main) comes before any
 * findViewByPosition because a RecyclerView has row views only once it is laid out. The static
 * helpers are shared, and ClientJobsTest imports choose and menuAction; host keeps the controller
 * of the activity last opened by calendarOnNextMonth so a test can drive its lifecycle.
 */
package com.obnonor.manicure;

import static com.obnonor.manicure.AppDriver.answer;
import static com.obnonor.manicure.AppDriver.app;
import static com.obnonor.manicure.AppDriver.idle;
import static com.obnonor.manicure.AppDriver.layout;
import static com.obnonor.manicure.AppDriver.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Seed.all;
import static unnamed.Seed.client;
import static unnamed.Seed.hoursFromNow;
import static unnamed.Seed.one;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AgendarClienteFragment;
import unnamed.Appointment;
import unnamed.AppointmentDayFragment;
import unnamed.AppointmentLoader;
import unnamed.AppointmentScheduler;
import unnamed.Client;

@RunWith(RobolectricTestRunner.class)
public class AgendaJobsTest {

    @Test
    public void homeShowsPendingAppointmentsOfTheWeekAndTheDebtors() {
        AppDriver.signIn();
        // Only c1 has a negative balance, so the debtor list checked below should hold exactly one
        // row; c2, at 15, stays out of it.
        Client ana = client(app(), "c1", -40);
        client(app(), "c2", 15);
        // The appointment starts two hours from now and lasts 3600_000 ms, one hour, so it is
        // still pending when the home screen loads.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, 2);
        AppointmentScheduler.createAppointment(app(), start.getTime(), new Date(start.getTimeInMillis() + 3600_000L),
                null, true, false, ana, true, null);
        idle();
        MainActivity_ main = AppDriver.openMain().get();
        layout(main);

        WeekView week = main.findViewById(R.id.weekView);
        // Calendar.MONTH is zero-based, hence the + 1; this first call's result is not checked,
        // and the events are read from the same call made again after idle() has let queued work
        // run.
        week.getMonthChangeListener().onMonthChange(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1);
        idle();
        List<? extends WeekViewEvent> events = week.getMonthChangeListener()
                .onMonthChange(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1);
        assertEquals(1, events.size());
        assertEquals("Cliente c1", events.get(0).getName());
        assertTrue(events.get(0).getLocation().contains(main.getString(R.string.somente_pe)));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        layout(main);
        RecyclerView debtors = main.findViewById(R.id.lista);
        assertEquals(1, debtors.getAdapter().getItemCount());
        View row = debtors.getLayoutManager().findViewByPosition(0);
        assertEquals("Cliente c1", ((TextView) row.findViewById(R.id.client_name)).getText().toString());
        // The balance is shown with a comma as decimal separator and keeps its minus sign.
        assertEquals("-40,00", ((TextView) row.findViewById(R.id.client_debt)).getText().toString());
    }

    /** Taps a day of the month calendar, as its touch handling reports it. */
    static void tapDay(MainActivity_ main, Date day) throws Exception {
        CompactCalendarView calendar = main.findViewById(R.id.calendarView);
        // Reads the calendar's private controller and its listener by reflection and calls
        // onDayClick directly, as the view's touch handling would; if the library renames either
        // field, getDeclaredField throws NoSuchFieldException and every caller fails.
        Object controller = field(calendar, "compactCalendarController");
        ((CompactCalendarView.CompactCalendarViewListener) field(controller, "listener")).onDayClick(day);
        // idle and layout let the screen opened by the tap be built and measured before the caller
        // looks at it.
        idle();
        layout(main);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class of owner, not its superclasses, and
        // setAccessible lets a private field be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Gives the chosen day of next month at the chosen hour, with minutes, seconds and
     * milliseconds zeroed so it matches stored millis exactly. Example: on 31 January, add(MONTH,
     * 1) clamps to the end of February, and setting day 15 and hour 10 gives 15 February
     * 10:00:00.000. A day past the month's length would roll into the month after under the
     * lenient Calendar; callers pass 10, 15, 16 and 20, which every month has.
     */
    static Date nextMonthDay(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Replaced by each calendarOnNextMonth call and used afterwards to move that activity through
     * its lifecycle; being static, it outlives a single test.
     */
    static ActivityController<MainActivity_> host;

    /**
     * Opens main, which signs in and turns the tips off, then goes to the booking screen and
     * selects tab index 2, which the tests expect to be next month's calendar; the tab count check
     * fails early if the tab set changes.
     */
    static MainActivity_ calendarOnNextMonth() {
        host = AppDriver.openMain();
        MainActivity_ main = host.get();
        AppDriver.navigate(main, R.id.nav_agendar);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        idle();
        return main;
    }

    @Test
    public void theBookingCalendarMarksAppointmentsAndOpensTheDayOrTheBookingButtons() throws Exception {
        AppDriver.signIn();
        // Day 15 of next month at 10:00; the appointment lasts an hour.
        Date day = nextMonthDay(15, 10);
        AppointmentScheduler.createAppointment(app(), day, new Date(day.getTime() + 3600_000L), null, false, true,
                client(app(), "c1", 0), true, null);
        MainActivity_ main = calendarOnNextMonth();
        CompactCalendarView calendar = main.findViewById(R.id.calendarView);
        assertEquals(1, calendar.getEvents(day).size());
        // Tab 2's title is next month's date as DateFormatter formats it, which ties that tab to
        // next month.
        assertEquals(unnamed.DateFormatter.format(unnamed.DateFormatter.addMonths(new Date(), 1)),
                ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).getText().toString());

        // A day with a booking opens the day list rather than the booking buttons.
        tapDay(main, day);
        assertTrue(screen(main) instanceof AppointmentDayFragment);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.agendamento_dia)).getAdapter().getItemCount());

        // The user leaves the app and comes back: the day list still follows new bookings, and
        // going back shows the month she had open.
        host.pause().stop().saveInstanceState(new android.os.Bundle()).restart().resume();
        // A second booking on the same day, 14:00 to 15:00, made while the day list is open; no UI
        // action reloads the list before the count check.
        AppointmentScheduler.createAppointment(app(), nextMonthDay(15, 14), nextMonthDay(15, 15), null, true, false,
                client(app(), "c2", 0), true, null);
        idle();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.agendamento_dia)).getAdapter().getItemCount());
        main.onBackPressed();
        idle();
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
        // Day 16 at midnight has no booking, so the tap shows the floating buttons instead of a
        // day list.
        Date empty = nextMonthDay(16, 0);
        tapDay(main, empty);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fabContainer).getVisibility());
        main.findViewById(R.id.fabFirst).performClick();
        idle();
        AgendarClienteFragment booking = (AgendarClienteFragment) screen(main);
        // The booking screen receives the tapped day as a serialized Long of epoch millis under
        // "dataAgendamento", unboxed here for assertEquals(long, long).
        assertEquals(empty.getTime(), (long) booking.getArguments().getSerializable("dataAgendamento"));
        assertTrue(booking.getArguments().getBoolean("mao"));
    }

    /**
     * The latest dialog must be a TimePickerDialog or the cast throws; updateTime sets the time
     * and the positive button confirms it as a user would.
     */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) AppDriver.dialog();
        picker.updateTime(hour, minute);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Runs the toolbar item with this id through the menu itself, without touching its view.
     */
    static void menuAction(MainActivity_ main, int itemId) {
        ((android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    @Test
    public void schedulingAClientWithAWeeklyRepeatOfThreeBooksFourAppointments() throws Exception {
        AppDriver.signIn();
        client(app(), "c1", 0);
        MainActivity_ main = calendarOnNextMonth();
        // Day 16 of next month has no booking, so tapping it shows fabFirst.
        Date day = nextMonthDay(16, 0);
        tapDay(main, day);
        main.findViewById(R.id.fabFirst).performClick();
        idle();
        pickTime(14, 0);
        // With a 14:00 start the form fills in 14:45 as the end, 45 minutes later, without any end
        // time being picked.
        assertEquals("14:45", ((TextView) main.findViewById(R.id.endTimeLabel)).getText().toString());

        // Saving before a client is chosen shows the error dialog and books nothing; the positive
        // answer only closes it.
        menuAction(main, R.id.action_add);
        assertEquals(main.getString(R.string.erro_selecione_cliente),
                ((com.afollestad.materialdialogs.MaterialDialog) AppDriver.dialog()).getContentView().getText().toString());
        answer(DialogAction.POSITIVE);

        layout(main);
        RecyclerView clients = main.findViewById(R.id.clientsRecycler);
        // Ticks the first row of the client list; c1 is the only client, so it is the one chosen.
        clients.getLayoutManager().findViewByPosition(0).findViewById(R.id.cliente_selecionado).performClick();
        main.findViewById(R.id.repeatButton).performClick();
        idle();
        View repeat = main.getSupportFragmentManager().findFragmentByTag("fragment_repeticao").getView();
        // radio_periodo with a quantity of 3 gives the label "por 3 semanas", so the quantity
        // counts weeks.
        repeat.findViewById(R.id.radio_periodo).performClick();
        ((android.widget.NumberPicker) repeat.findViewById(R.id.picker_quantidade)).setValue(3);
        repeat.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("[ por 3 semanas ]", ((TextView) main.findViewById(R.id.repeatLabel)).getText().toString());

        // The second save, now with a client and a repeat set, is confirmed.
        menuAction(main, R.id.action_add);
        answer(DialogAction.POSITIVE);

        List<Appointment> booked = all(new AppointmentLoader(app()));
        // Four appointments, the tapped day plus three weekly repeats, each with its own
        // attendance record.
        assertEquals(4, booked.size());
        assertEquals(4, all(new unnamed.AtendimentoRepository(app())).size());
        Calendar first = Calendar.getInstance();
        first.setTime(day);
        first.set(Calendar.HOUR_OF_DAY, 14);
        // c1's next appointment is the first of the series, day 16 at 14:00; dataHoraInicio holds
        // epoch millis as text, and since day was built at midnight with zero seconds, setting the
        // hour gives exactly that instant.
        assertEquals(String.valueOf(first.getTimeInMillis()), one(new unnamed.ClientLoader(app(), "c1")).proximoAgendamento.dataHoraInicio);
        for (Appointment a : booked) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(a.dataHoraInicio));
            // Every booking keeps the first day's weekday and the 14:00 start.
            assertEquals(first.get(Calendar.DAY_OF_WEEK), c.get(Calendar.DAY_OF_WEEK));
            assertEquals(14, c.get(Calendar.HOUR_OF_DAY));
        }
        assertTrue(screen(main) instanceof unnamed.CalendarFragment);
    }

    static void choose(int itemId) {
        // Uses the listener Robolectric recorded on the most recent PopupMenu, so the item is
        // chosen without the menu being drawn; a click must already have opened that popup.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    static View dayRow(MainActivity_ main, int position) {
        // findViewByPosition returns null for a position that has no row view, hence the layout
        // first.
        layout(main);
        return ((RecyclerView) main.findViewById(R.id.agendamento_dia)).getLayoutManager().findViewByPosition(position);
    }

    static String hour(Appointment a) {
        // dataHoraInicio holds epoch millis as text; it is turned back into a date and its hour
        // formatted, e.g. "11:30".
        return unnamed.DateUtils.formatarHora(unnamed.DateUtils.parseDataMillis(a.dataHoraInicio));
    }

    @Test
    public void theDayListReschedulesASeriesCancelsOneAndMarksOneAttended() throws Exception {
        // calendarOnNextMonth signs in, so no signIn call is needed here.
        MainActivity_ main = calendarOnNextMonth();
        Client ana = client(app(), "c1", 0);
        Client bia = client(app(), "c2", 0);
        Date day = nextMonthDay(15, 10);
        // These settings give a series of two appointments, as the moved count of 2 below shows;
        // both last 2700_000 ms, 45 minutes.
        unnamed.RecurringAppointment weekly = new unnamed.RecurringAppointment();
        weekly.tipoPeriodo = 0;
        weekly.qtdeRepeticoes = 1;
        main.onAppointmentConfirmed(weekly, day, new Date(day.getTime() + 2700_000L), false, true, ana);
        // bia's booking is at 16:00 on the same day, after the 10:00 series booking, and is
        // expected at position 1 of the day list.
        Date afternoon = nextMonthDay(15, 16);
        Appointment single = AppointmentScheduler.createAppointment(app(), afternoon,
                new Date(afternoon.getTime() + 2700_000L), null, true, false, bia, true, null);
        idle();
        // Navigating to the booking screen again rebuilds the calendar, which the last test shows
        // is needed for bookings added after the calendar was built to appear.
        AppDriver.navigate(main, R.id.nav_agendar);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        tapDay(main, day);
        int flags = ((TextView) dayRow(main, 0).findViewById(R.id.hora)).getPaintFlags();
        // The mask keeps only the anti-alias and strike-through bits, and the expected value has
        // anti-alias alone, so the first row's hour must not be struck through.
        assertEquals(android.graphics.Paint.ANTI_ALIAS_FLAG, flags & (android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG));

        dayRow(main, 0).performClick();
        choose(R.id.appointment_reschedule);
        // The reschedule item leads to a further popup, whose reschedule_all item applies the new
        // time to the whole series.
        choose(R.id.appointment_reschedule_all);
        pickTime(11, 30);
        answer(DialogAction.POSITIVE);
        List<Appointment> series = all(new AppointmentLoader(app()));
        int moved = 0;
        for (Appointment a : series) {
            if (a.agendamentoFixoId != null) {
                assertEquals("11:30", hour(a));
                // Each moved appointment keeps its 45 minutes: start equals end minus 2700_000 ms,
                // compared as millis text.
                assertEquals(a.dataHoraInicio, String.valueOf(Long.parseLong(a.dataHoraTermino) - 2700_000L));
                moved++;
            }
        }
        // Only the two series appointments carry agendamentoFixoId; bia's single booking has none.
        assertEquals(2, moved);
        for (unnamed.AppointmentPayment ap : all(new unnamed.AtendimentoRepository(app()))) {
            // The attendance records of the series carry the new 11:30 start as well.
            if (ap.agendamento.agendamentoFixoId != null) assertEquals("11:30", hour(ap.agendamento));
        }

        // An appointment whose attendance record is gone is cancelled all the same.
        for (unnamed.AppointmentPayment ap : all(new unnamed.AtendimentoRepository(app()))) {
            // removerAtendimento deletes the single booking's attendance record by its own id
            // before the cancel is tried.
            if (single.id.equals(ap.idAgendamento)) unnamed.AtendimentoManager.removerAtendimento(app(), ap.id);
        }
        idle();
        dayRow(main, 1).performClick();
        choose(R.id.appointment_cancel);
        answer(DialogAction.POSITIVE);
        // Cancelling removes the appointment itself; the two series attendance records remain and
        // the day list drops to one row.
        assertEquals(null, one(new AppointmentLoader(app(), single.id)));
        assertEquals(2, all(new unnamed.AtendimentoRepository(app())).size());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.agendamento_dia)).getAdapter().getItemCount());

        Appointment first = null;
        for (Appointment a : all(new AppointmentLoader(app()))) {
            // The loop keeps the last appointment starting on the tapped day; after the cancel
            // only the series booking is left there.
            if (unnamed.DateUtils.mesmoDia(day, unnamed.DateUtils.parseDataMillis(a.dataHoraInicio))) first = a;
        }
        // With "Faltou" set first, marking the row attended resets the status to "Pendente".
        AppointmentScheduler.setAppointmentStatus(app(), first, "Faltou");
        idle();
        dayRow(main, 0).performClick();
        choose(R.id.appointment_attended);
        answer(DialogAction.POSITIVE);
        assertEquals("Pendente", one(new AppointmentLoader(app(), first.id)).status);

        // On the day list the group action shows floating buttons; fab_adicionar_ambos opens the
        // booking form with both "pe" and "mao" set.
        menuAction(main, R.id.action_group);
        main.findViewById(R.id.fab_adicionar_ambos).performClick();
        idle();
        AgendarClienteFragment booking = (AgendarClienteFragment) screen(main);
        assertTrue(booking.getArguments().getBoolean("pe") && booking.getArguments().getBoolean("mao"));
    }

    @Test
    public void aFixedMonthlyRepeatMakesSixMoreClampedAtTheMonthEnd() {
        MainActivity_ main = AppDriver.openMain().get();
        Calendar jan31 = Calendar.getInstance();
        // January 31 of next year at 10:00, so the whole series lies ahead of today; the
        // milliseconds keep their current value, which does not matter because only month and day
        // are compared.
        jan31.set(jan31.get(Calendar.YEAR) + 1, Calendar.JANUARY, 31, 10, 0, 0);
        unnamed.RecurringAppointment monthly = new unnamed.RecurringAppointment();
        // No quantity is set; with fixo true the series gets six more after the first, seven dates
        // in all.
        monthly.tipoPeriodo = 2;
        monthly.fixo = true;
        main.onAppointmentConfirmed(monthly, jan31.getTime(), new Date(jan31.getTimeInMillis() + 2700_000L), false, true,
                client(app(), "c1", 0));
        idle();
        // The TreeSet sorts the "MM-dd" strings, which within one year is date order, and would
        // merge two bookings on the same day.
        java.util.Set<String> days = new java.util.TreeSet<>();
        for (Appointment a : all(new AppointmentLoader(app()))) {
            days.add(new java.text.SimpleDateFormat("MM-dd").format(unnamed.DateUtils.parseDataMillis(a.dataHoraInicio)));
        }
        // Example: in a non-leap year feb is "02-28" and later is "28", so the expected set is
        // 01-31, 02-28, then 03-28 through 07-28; once clamped to February's end, later months
        // keep the clamped day instead of returning to 31.
        String feb = new java.util.GregorianCalendar().isLeapYear(jan31.get(Calendar.YEAR)) ? "02-29" : "02-28";
        String later = feb.substring(3);
        assertEquals("[01-31, " + feb + ", 03-" + later + ", 04-" + later + ", 05-" + later + ", 06-" + later
                + ", 07-" + later + "]", days.toString());
        // The fixed repeat is kept as a single RecurringAppointment record.
        assertEquals(1, all(new unnamed.RecurringAppointmentRepository(app())).size());
    }

    @Test
    public void theMonthCalendarQueriesEachMonthOnceUntilItsViewIsRebuilt() throws Exception {
        AppDriver.signIn();
        Client ana = client(app(), "c1", 0);
        // The booking on day 10 exists before the calendar is built; the one on day 20 is added
        // after it.
        Date day = nextMonthDay(10, 9);
        AppointmentScheduler.createAppointment(app(), day, new Date(day.getTime() + 2700_000L), null, false, true, ana, true, null);
        MainActivity_ main = calendarOnNextMonth();
        Date other = nextMonthDay(20, 9);
        AppointmentScheduler.createAppointment(app(), other, new Date(other.getTime() + 2700_000L), null, false, true, ana, true, null);
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // Switching away and back to tab 2 keeps the month already loaded: the count stays at 1,
        // so the month was not queried again.
        tabs.getTabAt(2).select();
        idle();
        CompactCalendarView calendar = main.findViewById(R.id.calendarView);
        assertEquals(1, calendar.getEventsForMonth(day).size());

        // Navigating to the booking screen rebuilds the calendar view, which queries the month
        // anew and finds both bookings.
        AppDriver.navigate(main, R.id.nav_agendar);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        idle();
        assertEquals(2, ((CompactCalendarView) main.findViewById(R.id.calendarView)).getEventsForMonth(day).size());
    }
}
