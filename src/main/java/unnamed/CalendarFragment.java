/*
 * Serves two calendar screens. create builds CalendarFragmentInjected, a month calendar with three
 * month tabs, and newInstance builds WeekCalendarFragmentInjected, which uses the WeekView code in
 * afterViews. Both cache each month in monthCache and mark it loaded before querying, so a month
 * is requested only once. In the month view, tapping a day with no events stores it and toggles
 * three floating buttons that open AgendarClienteFragment with feet/hands flags, and tapping a day
 * with events opens AppointmentDayFragment. In the week view, pending appointments of each loaded
 * month become WeekViewEvents.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar with three month tabs (previous, middle, next) and a set of buttons that open the
 * booking screen for the chosen day. Each month's appointments are cached under a key built from
 * the month.
 * <p/>
 * Week view of pending appointments. Events are cached per month under the compact date of that
 * month's first day.
 */
public class CalendarFragment extends BaseMenuFragment implements View.OnClickListener, TitledFragment
{
    /**
     * Opens booking with both pe and mao true.
     */
    FloatingActionButton fabBoth;

    /**
     * Opens booking with pe false and mao true.
     */
    FloatingActionButton fabFirst;

    /**
     * Opens booking with pe true and mao false.
     */
    FloatingActionButton fabSecond;

    RelativeLayout fabContainer;

    TabLayout tabs;

    CompactCalendarView calendarView;

    /**
     * True while the three booking buttons are visible and clickable; only toggleFabs flips it.
     */
    private boolean fabsExpanded;

    Animation showFabAnimation;

    Animation hideFabAnimation;

    private Date selectedDate;
    /**
     * Index of the month tab to select, where 1 is the middle tab.
     */
    private int selectedTab = 1;
    /**
     * Queries for the month calendar; results are handled inline in loadEvents.
     */
    private AppointmentLoader eventLoader;
    /**
     * onCreate creates it as a LinkedHashMap and afterViews replaces it with a HashMap; keys are
     * built from the first day of a month.
     */
    private HashMap<String, MonthData> monthCache;
    /**
     * Used by the week view; its onDateRange results go to showAppointments.
     */
    private AppointmentLoader appointmentLoader;
    WeekView weekView;

    public CalendarFragment() {}

    public static CalendarFragment newInstance() {
        return WeekCalendarFragmentInjected.builder().build();
    }

    public static CalendarFragment create()
    {
        return CalendarFragmentInjected.builder()
                    .build();
    }

    /**
     * eventsByDay feeds the month calendar and events feeds the week view. loaded is set before
     * the query returns, so a second request for the month does not query again.
     */
    public class MonthData
    {
        public HashMap<Integer, List<Appointment>> eventsByDay = new HashMap<>();
        public boolean loaded;
        public List<WeekViewEvent> events = new ArrayList<>();
    }

    @Override
    protected void onSaveState(Bundle outState)
    {
        // Saved so the same month tab is selected again when the state is restored. The week
        // view has no month tabs.
        if (tabs != null)
            outState.putInt("tabIndex", tabs.getSelectedTabPosition());
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState)
    {
        // getInt returns 0 when no index was saved, which selects the first tab.
        selectedTab = savedInstanceState.getInt("tabIndex");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        eventLoader = new AppointmentLoader(getActivity());
        monthCache = new LinkedHashMap<>();
        selectedTab = 1;
    }

    void afterViews() {
        // Starts the week view with an empty cache, so each month is fetched once from scratch.
        monthCache = new HashMap<>();

        Calendar minDate = Calendar.getInstance();
        minDate.setTime(DateUtils.inicioDoDia(new Date()));
        weekView.goToDate(minDate);

        weekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {

            @Override
            public List<? extends WeekViewEvent> onMonthChange(int year, int month) {
                // Day 1 is set before year and month so a current day such as 31 cannot spill into
                // the following month; WeekView's month is 1-based, hence month - 1.
                java.util.Calendar monthAndYear = java.util.Calendar.getInstance();
                monthAndYear.set(Calendar.DAY_OF_MONTH, 1);

                monthAndYear.set(Calendar.YEAR, year);
                monthAndYear.set(Calendar.MONTH, month - 1);
                String key = DateUtils.formatarDataCompacta(monthAndYear.getTime());

                boolean exit = false;

                // Outside the current month, a month for which semanasDesde reports more than 1
                // gets an empty list and no query.
                if (!DateUtils.mesmoMes(monthAndYear.getTime())) {
                    if (DateUtils.semanasDesde(monthAndYear.getTime()) > 1) {
                        exit = true;
                    }
                }

                if (exit) return new ArrayList<>();

                // The cached list is returned at once, still empty; showAppointments fills it
                // later and calls notifyDatasetChanged.
                if (!monthCache.containsKey(key) || !monthCache.get(key).loaded) {
                    monthCache.put(key, new MonthData());
                    monthCache.get(key).loaded = true;
                    loadMonth(year, month);
                }

                return monthCache.get(key).events;
            }
        });

        appointmentLoader = new AppointmentLoader(getActivity()) {
            @Override
            public void onDateRange(Date startDate, Date endDate, List<Appointment> appointments) {
                showAppointments(appointments);
            }
        };


    }

    // called once the views have been bound
    void setupCalendar()
    {
        // With clear true, three tabs are added, centred on the current month.
        updateTabDates(true, new Date(), false);

        calendarView.setUseThreeLetterAbbreviation(true);
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener()
        {
            @Override
            public void onDayClick(Date dataSelecionada)
            {
                // A day without events selects it for booking; a day with events opens that day's
                // appointments instead.
                List<Event> eventosDoDia = calendarView.getEvents(dataSelecionada);
                if (eventosDoDia == null || eventosDoDia.isEmpty())
                {
                    setSelectedDate(dataSelecionada);
                }
                else
                {
                    AppointmentDayFragment fragment = AppointmentDayFragment.newInstance(dataSelecionada);
                    replaceFragment(fragment, true);
                }
            }

            @Override
            public void onMonthScroll(Date date)
            {
                // atualiza as datas dos tabs
                updateTabDates(false, date, true);
                // Loads the scrolled-to month, whose events are replayed from cache if it was
                // already loaded.
                loadEvents(date);
            }
        });

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // The tag is the Date that updateTabDates stored for this tab's month.
                calendarView.setCurrentDate((Date) tab.getTag());
                loadEvents(calendarView.getFirstDayOfCurrentMonth());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        TabLayout.Tab currentTab;
        // Calling select() on a tab that is already selected reaches onTabReselected, which does
        // nothing. The month is therefore set and loaded here as well.
        currentTab = tabs.getTabAt(selectedTab);
        currentTab.select();
        if (selectedTab == tabs.getSelectedTabPosition())
        {
            calendarView.setCurrentDate((Date) currentTab.getTag());
            loadEvents(calendarView.getFirstDayOfCurrentMonth());
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.fabBoth:
                toggleFabs();
                // Each button first hides the buttons, then opens booking for the selected day
                // with its own feet/hands flags.
                openAgendaDialog(selectedDate, true, true);
                break;

            case R.id.fabFirst:
                toggleFabs();
                openAgendaDialog(selectedDate, false, true);
                break;

            case R.id.fabSecond:
                toggleFabs();
                openAgendaDialog(selectedDate, true, false);
                break;

            case R.id.fabContainer:
                // A tap on the container outside the buttons closes them when they are open.
                if (fabsExpanded)
                    toggleFabs();
                break;

            default:
                break;
        }
    }

    private void openAgendaDialog(Date date, boolean pe, boolean mao)
    {
        // selectedDate stays null until a day without events has been tapped, and then nothing
        // opens.
        if (date == null)
            return;

        AgendarClienteFragment fragment = AgendarClienteFragment.newInstance(date.getTime(), pe, mao);
        replaceFragmentNamed(fragment, "fragment_agendar_cliente", true);
    }

    /**
     * Each call flips between showing and hiding. Clickability changes at once, while the
     * container's visibility changes only when its 200 ms fade ends.
     */
    public void toggleFabs()
    {
        if (fabsExpanded)
        {
            // hide
            fabFirst.startAnimation(hideFabAnimation);
            fabSecond.startAnimation(hideFabAnimation);
            fabBoth.startAnimation(hideFabAnimation);

            fabFirst.setClickable(false);
            fabSecond.setClickable(false);
            fabBoth.setClickable(false);

            fabsExpanded = false;

            ViewAnimator.fadeOut(fabContainer, 200, new AnimationEndListener()
            {
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Null check: CalendarFragmentInjected.onDestroyView() clears fabContainer, and the 200 ms
                    // fade can end after that.
                    if (fabContainer != null)
                        fabContainer.setVisibility(View.INVISIBLE);
                }
            });

        }
        else
        {
            // show

            ViewAnimator.fadeIn(fabContainer, 200, new AnimationEndListener()
            {
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    if (fabContainer != null)
                        fabContainer.setVisibility(View.VISIBLE);
                }
            });

            fabFirst.startAnimation(showFabAnimation);
            fabSecond.startAnimation(showFabAnimation);
            fabBoth.startAnimation(showFabAnimation);

            fabFirst.setClickable(true);
            fabSecond.setClickable(true);
            fabBoth.setClickable(true);

            fabsExpanded = true;
        }
    }

    public void setSelectedDate(Date data)
    {
        selectedDate = data;

        // Every tap on an empty day toggles, so a second such tap hides the buttons again, even
        // for a different day.
        toggleFabs();
    }

    /**
     * Labels the three tabs with the month before, the given month, and the month after. With
     * atualizarBaseado, the date is shifted first so the scrolled-to month lands on the active
     * tab. Example: scrolling to March with the first tab active centres on April, giving March,
     * April and May.
     */
    private void updateTabDates(boolean clear, Date data, boolean atualizarBaseado)
    {
        if (atualizarBaseado)
        {
            int tabAtivo = tabs.getSelectedTabPosition();
            if (tabAtivo == 0) // primeiro tab
                data = DateFormatter.addMonths(data, 1);
            else if (tabAtivo == 2) // último tab
                data = DateFormatter.addMonths(data, -1);
        }

        Date[] datas = {
                DateFormatter.addMonths(data, -1),
                data,
                DateFormatter.addMonths(data, 1)
        };

        for (int i=0; i < datas.length; i++)
        {
            String dataTexto = DateFormatter.format(datas[i]);

            // adds a new tab for each month
            if (clear)
                tabs.addTab(tabs.newTab());

            tabs.getTabAt(i).setText(dataTexto);
            tabs.getTabAt(i).setTag(datas[i]);
        }
    }

    @Override
    public void onDetach()
    {
        if (eventLoader != null)
            eventLoader.cancel();

        if (appointmentLoader != null) appointmentLoader.cancelSubscriptions();

        // Clearing the cache makes every month query again the next time it is shown.
        if (monthCache != null)
            monthCache.clear();

        super.onDetach();
    }

    @Override
    public void onDestroy()
    {
        // Same cleanup as onDetach().
        if (eventLoader != null)
            eventLoader.cancel();

        if (appointmentLoader != null) appointmentLoader.cancelSubscriptions();

        if (monthCache != null)
            monthCache.clear();

        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Same cleanup as onDetach().
        if (eventLoader != null)
            eventLoader.cancel();

        if (appointmentLoader != null) appointmentLoader.cancelSubscriptions();

        if (monthCache != null)
            monthCache.clear();

        super.onDestroyView();
    }

    /**
     * Builds the key and full range of the given date's month, queries that month once, and
     * redraws later requests from eventsByDay.
     */
    private void loadEvents(Date data)
    {
        Calendar datatemp = Calendar.getInstance();
        datatemp.setTime(data);
        datatemp.set(Calendar.DAY_OF_MONTH, 1);
        final String chave = DateUtils.formatarDataCompacta(datatemp.getTime());
        final Date inicioMes = DateUtils.inicioDoDia(datatemp.getTime());
        final Date fimMes = DateUtils.fimDoDia(DateUtils.ultimoDiaDoMes(datatemp.getTime()));

        if (!monthCache.containsKey(chave) || !monthCache.get(chave).loaded)
        {
            monthCache.put(chave, new MonthData());
            monthCache.get(chave).loaded = true;

            // The entry is marked loaded before the query returns, so a second call for the same
            // month goes to the cached branch and draws whatever eventsByDay holds at that moment.
            eventLoader.queryByStartRange(inicioMes, fimMes, new QueryCallback<Appointment>()
            {
                @Override
                public void onDateRange(Date inicioMes, Date fimMes, List<Appointment> data)
                {
                    Calendar datatemp = Calendar.getInstance();
                    datatemp.setTime(inicioMes);
                    // utiliza o primeiro dia para criar as chaves no cache
                    String chave = DateUtils.formatarPrimeiroDiaMes(datatemp.getTime());

                    // A result can arrive after getView() has become null, and then it touches no view.
                    if (getView() == null)
                        return;

                    if (monthCache != null && !monthCache.isEmpty())
                    {
                        // If the cache was cleared meanwhile, the entry is missing and the result
                        // is dropped.
                        if (monthCache.get(chave) != null)
                        {
                            HashMap<Integer, List<Appointment>> eventsByDay = monthCache.get(chave).eventsByDay;
                            eventsByDay.clear();

                            // removeAllEvents wipes every month from the calendar before this
                            // month's events are added.
                            calendarView.removeAllEvents();

                            try
                            {
                                if (data != null)
                                {
                                    for (Appointment appointment : data)
                                    {
                                        // Appointments with no start are skipped, so every cached
                                        // entry has a start value.
                                        if (appointment.dataHoraInicio == null)
                                            continue;

                                        Date dataHoraEvento = DateUtils.parseDataMillis(appointment.dataHoraInicio);
                                        datatemp.setTime(dataHoraEvento);
                                        int dia = datatemp.get(Calendar.DAY_OF_MONTH);

                                        if (!eventsByDay.containsKey(dia))
                                            eventsByDay.put(dia, new ArrayList<Appointment>());

                                        eventsByDay.get(dia).add(appointment);

                                        calendarView.addEvent(new Event(getResources().getColor(R.color.calendar_event), dataHoraEvento.getTime(), appointment.id), true);
                                    }
                                }
                            }
                            finally {
                                // The layout is requested even when the loop throws.
                                calendarView.requestLayout();
                            }
                        }
                    }
                }
            });
        }
        else
        {
            // Uses the cached appointments, parsing dataHoraInicio as epoch milliseconds.
            calendarView.removeAllEvents();
            for (Map.Entry pair : monthCache.get(chave).eventsByDay.entrySet())
            {
                List<Appointment> events = (List<Appointment>) pair.getValue();
                for (Appointment appointment : events)
                    calendarView.addEvent(new Event(getResources().getColor(R.color.calendar_event),
                            Long.parseLong(appointment.dataHoraInicio), appointment.id), true);
            }
            calendarView.requestLayout();
        }
    }

    /**
     * Uses the same 1-based month conversion as onMonthChange; results arrive through
     * appointmentLoader's onDateRange.
     */
    private void loadMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);

        Date ini = DateUtils.inicioDoDia(cal.getTime());
        Date fim = DateUtils.ultimoDiaDoMes(cal.getTime());
        fim = DateUtils.fimDoDia(fim);

        appointmentLoader.findByStartRange(ini, fim);
    }

    /**
     * Turns pending appointments into WeekViewEvents in their month's cached list and asks the
     * week view to redraw. Any exception is printed and logged.
     */
    private void showAppointments(List<Appointment> appointments) {

        try {

            if (getView() == null) return;
            if (appointments == null || appointments.isEmpty()) return;

            int idx = 0;
            Calendar cal = Calendar.getInstance();
            java.util.Date agora = cal.getTime();

            for (Appointment agendamento : appointments) {
                cal.setTime(DateUtils.parseDataMillis(agendamento.dataHoraInicio));
                cal.set(Calendar.DAY_OF_MONTH, 1);
                String key = DateUtils.formatarDataCompacta(cal.getTime());

                // The first appointment whose month has no cache entry ends the method, so later
                // ones are not added and no redraw happens.
                if (!monthCache.containsKey(key)) return;

                List<WeekViewEvent> monthEvents = monthCache.get(key).events;
                if (monthEvents == null) continue;

                // Only appointments with status "Pendente" are drawn.
                if (!"Pendente".equals(agendamento.status)) continue;

                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateUtils.parseDataMillis(agendamento.dataHoraInicio));

                Calendar endTime = Calendar.getInstance();
                endTime.setTime(DateUtils.parseDataMillis(agendamento.dataHoraTermino));

                String nailType = "";

                // Hands only and feet only get their own labels; every other combination gets the
                // feet-and-hands label.
                if (agendamento.mao && !agendamento.pe) {
                    nailType = " -> " + getString(R.string.somente_mao);
                } else if (!agendamento.mao && agendamento.pe) {
                    nailType = " -> " + getString(R.string.somente_pe);
                } else {
                    nailType = " -> " + getString(R.string.pe_e_mao);
                }

                String info = nailType + "\n"
                        + DateUtils.formatarHora(DateUtils.parseDataMillis(agendamento.dataHoraInicio))
                        + " às "
                        + DateUtils.formatarHora(DateUtils.parseDataMillis(agendamento.dataHoraTermino));

                // Event ids count from 0 within each call.
                WeekViewEvent event = new WeekViewEvent(idx++, agendamento.cliente.nome, info, startTime, endTime);

                // Finished appointments get their own colors
                if (DateUtils.parseDataMillis(agendamento.dataHoraTermino).before(agora)) {
                    event.setColor(getResources().getColor(R.color.evento_finalizado));
                    event.setColor(getResources().getColor(R.color.evento_concluido));
                } else {
                    if (agendamento.pe && agendamento.mao) {
                        event.setColor(getResources().getColor(R.color.evento_pendente_pe_mao));
                    } else {
                        event.setColor(getResources().getColor(R.color.evento_pendente));
                    }
                }

                // Appends to the same list onMonthChange returned, so the next redraw shows it.
                monthEvents.add(event);
            }

            weekView.notifyDatasetChanged();

        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.logException(ex);
        }

    }
}
