/*
 * Shows the appointments of one day, given by dataAgendamento, in a RecyclerView and lets the user
 * add, reschedule, cancel or mark them attended. afterViews builds the adapter over the shared
 * appointments list and starts an AppointmentLoader for the whole month. Its results pass through
 * updateAppointments, which keeps that day's entries and refreshes the adapter. Row taps open
 * popup menus whose confirmed choices call the update, move, cancel, removal or attended methods
 * below. Loader subscriptions stop in onPause and onDestroyView and restart in onResume;
 * toggleFabs shows three add buttons over an overlay.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.obnonor.manicure.components.DataHoraAgendamento;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class AppointmentDayFragment extends BaseMenuFragment implements View.OnClickListener, ClientListActions {

    /**
     * Receives the appointment bound to the tapped row and the row view; afterViews uses that view
     * as the popup anchor.
     */
    public interface OnAppointmentActionListener {
        void onAppointmentAction(Appointment appointment, View view);
    }

    /**
     * The argument key matches the one readArguments reads, and the builder returns the binding
     * subclass, so the view fields do get bound. data must not be null, since getTime is called on
     * it.
     */
    public static AppointmentDayFragment newInstance(Date data) {
        return AppointmentDayBindingFragment.builder()
                .arg("dataAgendamento", data.getTime())
                .build();
    }

    /**
     * True while the three add buttons are shown. It starts false and only toggleFabs changes it.
     */
    private boolean menuOpen;

    private AppointmentLoader appointmentLoader;
    /**
     * Month range of the current loader query, kept so onResume can run the same query again.
     */
    private Date inicioConsulta, finalConsulta;
    /**
     * Created once and handed to every adapter that afterViews makes. updateAppointments refills
     * it in place, so the adapter sees the changes after notifyDataSetChanged.
     */
    private List<Appointment> appointments = new ArrayList<>();

    /**
     * This and the view fields below are set by the binding subclass in onViewChanged and cleared
     * in its onDestroyView, so they are null whenever no view exists.
     */
    DataHoraAgendamento dateHourPicker;

    FloatingActionButton fabAddBoth;

    FloatingActionButton fabAddNew;

    FloatingActionButton fabAddExisting;

    RelativeLayout overlayLayout;

    RecyclerView appointmentList;

    /**
     * The day shown, in epoch milliseconds as produced by Date.getTime in newInstance and read
     * back from the arguments.
     */
    Long dataAgendamento;

    /**
     * Loaded by the binding subclass before super.onCreate; toggleFabs uses showAnimation and
     * hideAnimation on the add buttons.
     */
    Animation showAnimation;
    Animation hideAnimation;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public void onClick(View view) {
        // Each add button first closes the menu and then opens client selection with the flags
        // existente and novo: novo gives (false, true), existente gives (true, false) and ambos
        // gives (true, true). A tap on the overlay only closes an open menu.
        switch (view.getId()) {
            case R.id.layout_overlay:
                if (menuOpen) {
                    toggleFabs();
                }
                break;
            case R.id.fab_adicionar_novo:
                toggleFabs();
                openClientSelection(dataAgendamento, false, true);
                break;
            case R.id.fab_adicionar_existente:
                toggleFabs();
                openClientSelection(dataAgendamento, true, false);
                break;
            case R.id.fab_adicionar_ambos:
                toggleFabs();
                openClientSelection(dataAgendamento, true, true);
                break;
        }
    }

    @Override
    public void onAction() {
        toggleFabs();
    }

    /**
     * Runs from bindViews on every view creation. The list, picker and loader are rebuilt each
     * time, because onDestroyView drops the views and cancels the loader.
     */
    void afterViews() {
        appointmentList.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        appointmentList.setAdapter(new AppointmentAdapter(appointments,
                new OnAppointmentActionListener() {
                    @Override
                    public void onAppointmentAction(final Appointment appointment, final View view) {
                        // Desmarcou rows get no menu. Pendente rows hide the attended item, and
                        // any other status hides cancel and reschedule, leaving only attended. The
                        // appointment and the anchor view are final so the nested listeners can
                        // use them.
                        if (!appointment.status.equals("Desmarcou")) {
                            PopupMenu appointmentMenu = new PopupMenu(getContext(), view);
                            appointmentMenu.inflate(R.menu.appointment);
                            if(appointment.status.equals("Pendente"))
                                appointmentMenu.getMenu().findItem(R.id.appointment_attended).setVisible(false);
                            else {
                                appointmentMenu.getMenu().findItem(R.id.appointment_cancel).setVisible(false);
                                appointmentMenu.getMenu().findItem(R.id.appointment_reschedule)
                                        .setVisible(false);
                            }
                            appointmentMenu
                                    .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            switch (item.getItemId()) {
                                                case R.id.appointment_reschedule:
                                                    // For an appointment in a fixed series, a second
                                                    // popup asks whether to move only this one or all of
                                                    // them, and the moveAll flag passed to
                                                    // showTimePicker follows that choice. A single
                                                    // appointment goes straight to the time picker.
                                                    if (appointment.agendamentoFixoId != null) {
                                                        PopupMenu periodicAppointmentMenu =
                                                                new PopupMenu(getContext(), view);
                                                        periodicAppointmentMenu
                                                                .inflate(R.menu.periodic_appointment);
                                                        periodicAppointmentMenu
                                                                .setOnMenuItemClickListener
                                                                        (new PopupMenu.OnMenuItemClickListener() {
                                                                            @Override
                                                                            public boolean onMenuItemClick(MenuItem item) {
                                                                                switch (item.getItemId()) {
                                                                                    case R.id.appointment_reschedule_only:
                                                                                        showTimePicker(appointment, false);
                                                                                        return true;
                                                                                    case R.id.appointment_reschedule_all:
                                                                                        showTimePicker(appointment, true);
                                                                                        return true;
                                                                                }
                                                                                return false;
                                                                            }
                                                                        });
                                                        periodicAppointmentMenu.show();
                                                    } else
                                                        showTimePicker(appointment, false);
                                                    return false;
                                                case R.id.appointment_attended:
                                                    // The appointment is marked attended only from the
                                                    // question dialog's button callback; the message
                                                    // names the client.
                                                    DialogUtils.showQuestionMessage(getContext(),
                                                            getString(R.string.info_atendimento_realizado,
                                                                    appointment.cliente.nome),
                                                            new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(MaterialDialog dialog,
                                                                                    DialogAction action) {
                                                                    markAppointmentAttended(appointment);
                                                                }
                                                            }, null);
                                                    return true;
                                                case R.id.appointment_cancel:
                                                    // For a fixed series, a second popup chooses between
                                                    // cancelling this appointment alone and removing the
                                                    // whole series, and each choice is confirmed in its
                                                    // own dialog. Otherwise the single-cancel dialog is
                                                    // shown directly.
                                                    if (appointment.agendamentoFixoId != null) {
                                                        PopupMenu periodicCancelAppointmentMenu =
                                                                new PopupMenu(getContext(), view);
                                                        periodicCancelAppointmentMenu
                                                                .inflate(R.menu.periodic_cancel_appointment);
                                                        periodicCancelAppointmentMenu
                                                                .setOnMenuItemClickListener
                                                                        (new PopupMenu.OnMenuItemClickListener() {
                                                                            @Override
                                                                            public boolean onMenuItemClick(MenuItem item) {
                                                                                switch (item.getItemId()) {
                                                                                    case R.id.appointment_cancel_only:

                                                                                        DialogUtils.showQuestionMessage(getContext(),
                                                                                                getString(R.string.info_cancelar_agendamento,
                                                                                                        appointment.cliente.nome),
                                                                                                new MaterialDialog.SingleButtonCallback() {
                                                                                                    @Override
                                                                                                    public void onClick(MaterialDialog dialog,
                                                                                                                        DialogAction action) {
                                                                                                        cancelAppointment(appointment);
                                                                                                    }
                                                                                                }, null);

                                                                                        return true;
                                                                                    case R.id.appointment_cancel_all:
                                                                                        DialogUtils.showQuestionMessage(getContext(),
                                                                                                getString(R.string.info_remover_periodicidades_agendamentos,
                                                                                                        appointment.cliente.nome),
                                                                                                new MaterialDialog.SingleButtonCallback() {
                                                                                                    @Override
                                                                                                    public void onClick(MaterialDialog dialog,
                                                                                                                        DialogAction action) {
                                                                                                        removePeriodicity(appointment);
                                                                                                    }
                                                                                                }, null);

                                                                                        return true;
                                                                                }
                                                                                return false;
                                                                            }
                                                                        });
                                                        periodicCancelAppointmentMenu.show();
                                                    } else
                                                        DialogUtils.showQuestionMessage(getContext(),
                                                                getString(R.string.info_cancelar_agendamento,
                                                                        appointment.cliente.nome),
                                                                new MaterialDialog.SingleButtonCallback() {
                                                                    @Override
                                                                    public void onClick(MaterialDialog dialog,
                                                                                        DialogAction action) {
                                                                        cancelAppointment(appointment);
                                                                    }
                                                                }, null);
                                                    return true;
                                            }
                                            return false;
                                        }
                                    });
                            appointmentMenu.show();
                        }
                    }
                }));

        // Shows the day in the picker with the hour hidden. dataAgendamento is unboxed here and
        // below, so it must not be null.
        dateHourPicker.setTime(dataAgendamento);
        dateHourPicker.setHoraVisible(false);

        // The anonymous subclass sends every date-range result to updateAppointments.
        appointmentLoader = new AppointmentLoader(getContext()) {
            @Override
            public void onDateRange(Date inicio, Date fim, List<Appointment> resultado) {
                updateAppointments(resultado);
            }
        };
        // The query covers the whole month, not just the day. The calendar is moved to day 1, the
        // start is DateUtils.inicioDoDia of that date and the end is DateUtils.fimDoDia of
        // DateUtils.ultimoDiaDoMes. For a day on the 17th, the query runs from the 1st to the
        // month's last day, and updateAppointments then keeps only the 17th.
        Calendar inicio = Calendar.getInstance();
        inicio.setTime(new Date(dataAgendamento));
        inicio.set(Calendar.DATE, 1);
        inicioConsulta = DateUtils.inicioDoDia(inicio.getTime());
        finalConsulta = DateUtils.fimDoDia(DateUtils.ultimoDiaDoMes(inicio.getTime()));
        appointmentLoader.findByStartRange(inicioConsulta, finalConsulta);
        // Shows the help tip identified by HelpTipKey.DICA_AGENDAMENTO_DIA, passing the
        // preferences name along with the key.
        ConfirmDialogHelper.mostrarDialogo(getContext(), R.drawable.ic_calendar, R.string.info_dieta_dicas_repeticao,
                "ManicureAppPrefs", HelpTipKey.DICA_AGENDAMENTO_DIA.name());
    }

    private void showTimePicker(final Appointment appointment, final boolean moveAll) {
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setOnTimeSetListener(new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Keeps the date of the current start and replaces only its hour and minute. For a
                // start at 10:30 and a pick of 14:15, the new start is the same day at 14:15, with
                // the seconds carried over from the original.
                final Calendar horarioEscolhido = Calendar.getInstance();
                horarioEscolhido.setTime(DateUtils.parseDataMillis(appointment.dataHoraInicio));
                horarioEscolhido.set(Calendar.HOUR_OF_DAY, hourOfDay);
                horarioEscolhido.set(Calendar.MINUTE, minute);

                // The question shows the current and new times. Only its callback applies the
                // change: to the series through moveFixedAppointments when moveAll is set,
                // otherwise to this appointment alone.
                String horarioAtual = DateUtils.formatarHoraAgendamento(appointment);
                String horarioNovo = DateUtils.formatarHora(horarioEscolhido.getTime());

                DialogUtils.
                    showQuestionMessage(getContext(), getString(R.string
                            .info_reagendar, horarioAtual, horarioNovo),
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    if (moveAll)
                                        moveFixedAppointments(appointment, horarioEscolhido);
                                    else
                                        updateAppointmentTime(appointment, horarioEscolhido);
                                }
                            }, null);
            }
        });
        Bundle args = new Bundle();
        // Passes the current start, in milliseconds, to the picker under PARAM_HOUR.
        args.putLong("PARAM_HOUR", Long.valueOf(appointment.dataHoraInicio));
        timePicker.setArguments(args);
        timePicker.show(getFragmentManager(), "timePicker");
    }

    private void updateAppointments(List<Appointment> resultado) {
        try {
            // Results can arrive when no view exists; the shared list and the adapter are then
            // left untouched.
            if (getView() == null) return;
            // The list is rebuilt from scratch. Entries without a client, client id or start are
            // dropped, and only those whose start falls on the same day as dataAgendamento are
            // kept. A null result leaves the list empty.
            appointments.clear();
            if (resultado != null)
                for (Appointment appointment : resultado)
                    if (appointment != null && appointment.cliente != null &&
                            appointment.cliente.id != null && appointment.dataHoraInicio != null)
                        if (DateUtils.mesmoDia(DateUtils.parseDataMillis(appointment.dataHoraInicio),
                                new Date(dataAgendamento)))
                            appointments.add(appointment);
            appointmentList.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {}
    }

    private void removePeriodicity(final Appointment appointment) {
        // Builds string bounds for a range query over keys made of agendamentoFixoId, a "|" and a
        // start time; the end bound lies 999 days after this appointment's start.
        Calendar dataInicio = Calendar.getInstance();
        dataInicio.setTime(DateUtils.parseDataMillis(appointment.dataHoraInicio));
        dataInicio.add(Calendar.DATE, 999);
        String inicioPeriodo = appointment.agendamentoFixoId + "|" +
                appointment.dataHoraInicio + "1000";
        String fimPeriodo = appointment.agendamentoFixoId + "|" +
                dataInicio.getTimeInMillis();

        AppointmentLoader appointmentLoader = new AppointmentLoader(getContext());
        appointmentLoader.queryByFixedDateRange(inicioPeriodo, fimPeriodo,
                new QueryCallback<Appointment>() {
                    @Override
                    public void onStringRange(String inicioPeriodo, String fimPeriodo,
                                              List<Appointment> resultado) {
                        // For every Pendente result, scheduled entries are removed only when its
                        // agendamentoFixoId equals this appointment's. Its payment records are
                        // removed whether or not the ids match.
                        if (resultado != null)
                            for (final Appointment appointmentFixo : resultado)
                                if ("Pendente".equals(appointmentFixo.status)) {
                                    if (appointmentFixo.agendamentoFixoId
                                            .equals(appointment.agendamentoFixoId))
                                        AppointmentScheduler.removeAppointments(getContext(),
                                                appointmentFixo.id);

                                    new AtendimentoRepository(getContext()).queryByAppointmentId(
                                            appointmentFixo.id,
                                            new QueryCallback<AppointmentPayment>() {
                                                @Override
                                                public void onResult(List<AppointmentPayment> resultado) {
                                                    if (resultado != null)
                                                        for (AppointmentPayment atendimento : resultado)
                                                            AtendimentoManager.removerAtendimento(getContext(),
                                                                    atendimento.id);
                                                }
                                            });
                                }

                    }
                });

        // These two calls run right after the range query is started, not from its callback. The
        // series record is removed with an error callback, and the tapped appointment is cancelled
        // through cancelAppointment.
        new RecurringAppointmentRepository(getContext(), appointment.agendamentoFixoId).remove(
                ErrorCallbacks.criarCallbackDeErro("Erro remover periodicidade agendamento"));

        cancelAppointment(appointment);

    }

    /**
     * The start bound is this appointment's own id and start key, and the end bound lies 999 days
     * after its start. Every result keeps its own date but takes the chosen hour and minute.
     */
    private void moveFixedAppointments(Appointment appointment, final Calendar horarioEscolhido) {
        Calendar data = Calendar.getInstance();
        data.setTime(DateUtils.parseDataMillis(appointment.dataHoraInicio));
        data.add(Calendar.DATE, 999);
        String inicio = appointment.agendamentoFixoId + "|" +
                        appointment.dataHoraInicio;
        String fim = appointment.agendamentoFixoId + "|" + data.getTimeInMillis();
        AppointmentLoader loader = new AppointmentLoader(getContext());
        loader.queryByFixedDateRange(inicio, fim, new QueryCallback<Appointment>() {
            @Override
            public void onStringRange(String inicioPeriodo, String fimPeriodo,
                                      List<Appointment> resultado) {
                if (resultado != null) {
                    // One Calendar is reused for all results. Each pass first sets that result's
                    // own date and then the chosen hour and minute, so the minutes
                    // updateAppointmentTime adds to it are overwritten on the next pass.
                    Calendar dataAjustada = Calendar.getInstance();
                    for (Appointment appointmentFixo : resultado) {
                        dataAjustada.setTime(DateUtils.parseDataMillis(appointmentFixo.dataHoraInicio));
                        dataAjustada.set(Calendar.HOUR_OF_DAY, horarioEscolhido.get(Calendar.HOUR_OF_DAY));
                        dataAjustada.set(Calendar.MINUTE, horarioEscolhido.get(Calendar.MINUTE));
                        updateAppointmentTime(appointmentFixo, dataAjustada);
                    }
                }
            }
        });
    }

    /**
     * Changes both the appointment and the Calendar passed in. The start is written first, then 45
     * minutes are added for pe and 45 more for mao to give the end. A 14:00 start with both flags
     * set ends at 15:30; with neither, the end equals the start.
     */
    private void updateAppointmentTime(Appointment appointment, Calendar horario) {
        appointment.dataHoraInicio = DateUtils.formatarMillis(horario.getTime());
        if (appointment.pe)
            horario.add(Calendar.MINUTE, 45);
        if (appointment.mao)
            horario.add(Calendar.MINUTE, 45);
        appointment.clienteId = appointment.cliente.id;
        appointment.dataHoraTermino = DateUtils.formatarMillis(horario.getTime());
        // Both index strings embed the start, so they are rebuilt after it changes. For example,
        // status Pendente and start string S give Pendente|S.
        appointment.idxStatusData =
                appointment.status + "|" + appointment.dataHoraInicio;
        appointment.idxClienteData =
                appointment.clienteId + "|" + appointment.dataHoraInicio;

        // The same four-field map is written to the appointment and, below, to the agendamento
        // child of each linked payment record, keeping their copies in step.
        final Map<String, Object> alteracao = new HashMap<>();
        alteracao.put("dataHoraInicio", appointment.dataHoraInicio);
        alteracao.put("dataHoraTermino", appointment.dataHoraTermino);
        alteracao.put("idxStatusData", appointment.idxStatusData);
        alteracao.put("idxClienteData", appointment.idxClienteData);

        AppointmentLoader loader = new AppointmentLoader(getContext());
        loader.updateChild(appointment.id, alteracao,
                ErrorCallbacks.criarCallbackDeErro("Erro alterar horários agendamento"));

        // Refreshes the client's schedule from the current time once the update has been issued.
        AppointmentScheduler.refreshClientSchedule(getContext(), new Date(), appointment.cliente.id);

        final AtendimentoRepository atendimentoRepository = new AtendimentoRepository(getContext());
        atendimentoRepository.queryByAppointmentId(appointment.id,
                new QueryCallback<AppointmentPayment>() {
                    @Override
                    public void onResult(List<AppointmentPayment> resultado) {
                        if (resultado != null)
                            for (AppointmentPayment atendimento : resultado)
                                atendimentoRepository.updatePath(
                                        new String[] {atendimento.id, "agendamento"}, alteracao,
                                        ErrorCallbacks.criarCallbackDeErro("Erro alterar horários atendimento"));
                    }
                });
    }

    private void cancelAppointment(final Appointment appointment) {
        // All removal happens in the payment query's callback: linked payment records first, then
        // the scheduled entries for this appointment, and then the client's schedule is refreshed
        // from now. Nothing is removed until that callback runs.
        new AtendimentoRepository(getContext()).queryByAppointmentId(
                appointment.id, new QueryCallback<AppointmentPayment>() {
                    @Override
                    public void onResult(List<AppointmentPayment> resultado) {
                        if (resultado != null)
                            for (AppointmentPayment atendimento : resultado) {
                                AtendimentoManager.removerAtendimento(getContext(), atendimento.id);
                            }
                        AppointmentScheduler.removeAppointments(getContext(),
                                appointment.id);
                        AppointmentScheduler.refreshClientSchedule(getContext(), new Date(),
                                appointment.cliente.id);
                    }
                });
    }

    private void markAppointmentAttended(final Appointment appointment) {
        AtendimentoManager.desfazerApuracao(getContext(), appointment, true);
    }

    /**
     * Starts the query again that onPause cancelled; the first time it replaces the one that
     * afterViews started.
     */
    @Override
    public void onResume() {
        super.onResume();
        // appointmentLoader is null until afterViews has run. Cancelling before the new query
        // keeps only one subscription running.
        if (appointmentLoader != null) {
            appointmentLoader.cancelSubscriptions();
            appointmentLoader.findByStartRange(inicioConsulta, finalConsulta);
        }
    }

    /**
     * Stops loader updates while hidden; onResume starts them again, and afterViews creates a
     * new loader when the view is rebuilt.
     */
    @Override
    public void onPause() {
        if (appointmentLoader != null)
            appointmentLoader.cancelSubscriptions();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions stop before super.onDestroyView; after that call, the binding subclass
        // nulls the view fields that updateAppointments would use.
        if (appointmentLoader != null)
            appointmentLoader.cancelSubscriptions();
        super.onDestroyView();
    }

    private void openClientSelection(Long dataAgendamento, boolean existente, boolean novo) {
        // Replaces the content of R.id.mainContainer and adds the transaction to the back stack,
        // so going back returns to this day view.
        AgendarClienteFragment agendarCliente =
                AgendarClienteFragment.newInstance(dataAgendamento, existente, novo);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.mainContainer, agendarCliente);
        transaction.addToBackStack("fragment_agendar_cliente");
        transaction.commit();
    }

    public void toggleFabs() {
        // The view fields must be bound. The buttons also become unclickable while hidden, so taps
        // on them do nothing.
        if (menuOpen) {
            fabAddNew.startAnimation(hideAnimation);
            fabAddExisting.startAnimation(hideAnimation);
            fabAddBoth.startAnimation(hideAnimation);
            fabAddNew.setClickable(false);
            fabAddExisting.setClickable(false);
            fabAddBoth.setClickable(false);
            menuOpen = false;
            // The overlay becomes INVISIBLE only when the 200 ms fade ends. The null check covers
            // the view being destroyed before then, since that nulls overlayLayout.
            ViewAnimator.fadeOut(overlayLayout, 200, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (overlayLayout != null)
                        overlayLayout.setVisibility(View.INVISIBLE);

                }
            });
        } else {
            // Opening fades the overlay in over 200 ms and makes it VISIBLE when the fade ends.
            // Meanwhile the buttons animate in and become clickable at once.
            ViewAnimator.fadeIn(overlayLayout, 200, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (overlayLayout != null)
                        overlayLayout.setVisibility(View.VISIBLE);
                }
            });
            fabAddNew.startAnimation(showAnimation);
            fabAddExisting.startAnimation(showAnimation);
            fabAddBoth.startAnimation(showAnimation);
            fabAddNew.setClickable(true);
            fabAddExisting.setClickable(true);
            fabAddBoth.setClickable(true);
            menuOpen = true;
        }
    }
}
