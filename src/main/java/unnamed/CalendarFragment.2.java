package unnamed;

import com.alamkanak.weekview.WeekView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Week view of pending appointments. Events are cached per month under the compact date of that
 * month's first day.
 */
public class CalendarFragment extends BaseMenuFragment {

    /**
     * Keys are built from day 1 of the month both in the month listener and in showAppointments;
     * the two must stay identical.
     */
    private HashMap<String, MonthData> monthCache;
    private AppointmentLoader appointmentLoader;
    WeekView weekView;

    public static CalendarFragment newInstance() {
        return CalendarFragmentInjected2.restoreState().build();
    }

    void saveState() {
        monthCache = new HashMap<>();

        Calendar minDate = Calendar.getInstance();
        minDate.setTime(DateUtils.inicioDoDia(new Date()));
        // Dates before the start of today cannot be shown.
        weekView.setMinDate(minDate);

        weekView.setMonthChangeListener(new pv.a() {

            @Override
            public List<? extends px> a(int year, int month) {
                java.util.Calendar monthAndYear = java.util.Calendar.getInstance();
                // Day 1 keeps the date from overflowing. On the 31st, setting February would
                // otherwise roll the date into March and give the wrong key.
                monthAndYear.set(Calendar.DAY_OF_MONTH, 1);

                monthAndYear.set(Calendar.YEAR, year);
                // The listener's month is 1-based and Calendar's is 0-based, so month 3 becomes
                // index 2 (March).
                monthAndYear.set(Calendar.MONTH, month - 1);
                String key = DateUtils.formatarDataCompacta(monthAndYear.getTime());

                boolean exit = false;

                // Only the current month, and months for which semanasDesde gives at most 1, load
                // appointments; other months show nothing.
                if (!DateUtils.mesmoMes(monthAndYear.getTime())) {
                    if (DateUtils.semanasDesde(monthAndYear.getTime()) > 1) {
                        exit = true;
                    }
                }

                if (exit) return new ArrayList<>();

                // Marked loaded before the query starts, so repeated callbacks for the same month
                // do not issue a second query.
                if (!monthCache.containsKey(key) || !monthCache.get(key).loaded) {
                    monthCache.put(key, new MonthData());
                    monthCache.get(key).loaded = true;
                    loadMonth(year, month);
                }

                // Returns the cached list instance that showAppointments fills later.
                return monthCache.get(key).events;
            }
        });

        appointmentLoader = new AppointmentLoader(m()) {
            @Override
            public void onDateRange(Date startDate, Date endDate, List<Appointment> appointments) {
                showAppointments(appointments);
            }
        };


    }

    class MonthData {
        public List<px> events = new ArrayList<>();
        public boolean loaded;

        private MonthData() {
        }
    }

    /**
     * Queries from the start of day 1 through the end of the month's last day.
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

    private void showAppointments(List<Appointment> appointments) {

        try {

            if (v() == null) return;
            if (appointments == null || appointments.isEmpty()) return;

            // Event ids count from 0 within each call.
            int idx = 0;
            Calendar cal = Calendar.getInstance();
            java.util.Date agora = cal.getTime();

            for (Appointment agendamento : appointments) {
                cal.setTime(DateUtils.parseDataMillis(agendamento.dataHoraInicio));
                // Normalised to day 1 so the key matches the one built in the month listener.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                String key = DateUtils.formatarDataCompacta(cal.getTime());

                if (!monthCache.containsKey(key)) return;

                List<px> monthEvents = monthCache.get(key).events;
                if (monthEvents == null) continue;

                // Only pending appointments become events.
                if (!"Pendente".equals(agendamento.status)) continue;

                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateUtils.parseDataMillis(agendamento.dataHoraInicio));

                Calendar endTime = Calendar.getInstance();
                endTime.setTime(DateUtils.parseDataMillis(agendamento.dataHoraTermino));

                String nailType = "";

                // Hand only or foot only get their own label; both, or neither, share the third.
                if (agendamento.mao && !agendamento.pe) {
                    nailType = " -> " + a(2131558662);
                } else if (!agendamento.mao && agendamento.pe) {
                    nailType = " -> " + a(2131558663);
                } else {
                    nailType = " -> " + a(2131558615);
                }

                String info = nailType + "\n"
                        + DateUtils.formatarHora(DateUtils.parseDataMillis(agendamento.dataHoraInicio))
                        + " às "
                        + DateUtils.formatarHora(DateUtils.parseDataMillis(agendamento.dataHoraTermino));

                px event = new px(idx++, agendamento.cliente.nome, info, startTime, endTime);

                // Finished appointments get their own colors
                if (DateUtils.parseDataMillis(agendamento.dataHoraTermino).before(agora)) {
                    event.b(n().getColor(2131034204));
                    event.a(n().getColor(2131034239));
                } else {
                    // Unfinished appointments are coloured by whether they cover both hand and
                    // foot.
                    if (agendamento.pe && agendamento.mao) {
                        event.b(n().getColor(2131034186));
                    } else {
                        event.b(n().getColor(2131034185));
                    }
                }

                monthEvents.add(event);
            }

            weekView.a();

        } catch (Exception ex) {
            ex.printStackTrace();
            qb.a(ex);
        }

    }

    @Override
    public void d() {
        if (appointmentLoader != null) appointmentLoader.cancelSubscriptions();
        super.d();
    }

    @Override
    public void y() {
        if (appointmentLoader != null) appointmentLoader.cancelSubscriptions();
        super.y();
    }

    @Override
    public void g() {
        if (appointmentLoader != null) appointmentLoader.cancelSubscriptions();
        super.g();
    }
}
