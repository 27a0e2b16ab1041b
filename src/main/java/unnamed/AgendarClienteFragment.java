/*
 * Books one client for a chosen day. The day and the services (feet, hands) arrive as arguments,
 * the client list loads asynchronously, and the user picks a start or end time. A repetition can
 * also arrive as an EventBus message. Start and end are kept in two Calendars, and picking one
 * side derives the other at 45 minutes per selected service. Confirmation comes through onAction,
 * checks the choices, asks the user, and hands everything to the hosting activity, which onAttach
 * requires to implement AgendamentoClienteListener.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.firebase.auth.FirebaseAuth;
import com.obnonor.manicure.components.DataHoraAgendamento;
import com.obnonor.manicure.components.TipoUnha;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class AgendarClienteFragment extends BaseMenuFragment implements View.OnClickListener, ActionListener
{
    /**
     * Day of the appointment in epoch milliseconds, from the "dataAgendamento" argument;
     * setupViews unboxes it, so it must be present before the views are bound.
     */
    Long dataAgendamento;

    /**
     * Set from the "pe" argument; when true it adds 45 minutes to the span between start and end.
     */
    boolean withFeet;

    /**
     * Set from the "mao" argument; when true it also adds 45 minutes to the span.
     */
    boolean withHands;

    DataHoraAgendamento dateTimePicker;

    TipoUnha nailType;

    TextView startTimeLabel, endTimeLabel;

    RecyclerView clientsRecycler;

    TextView repeatLabel;

    Button repeatButton;

    /**
     * Written by the list's SelectionCallback and read by confirmButton, which refuses to continue
     * while it is null.
     */
    private Client selectedClient;

    /**
     * Handed to the adapter once; onClientsLoaded refills this same list in place, so the adapter
     * never needs a new list object.
     */
    private List<Client> clients = new ArrayList<>();

    private ClientLoader clientLoader;

    /**
     * Both start at dataAgendamento; later only hour and minute are set, plus the 45-minute
     * offsets, which can move the date across midnight.
     */
    private Calendar startCal;
    private Calendar endCal;

    private AgendamentoClienteListener listener;

    /**
     * Null until a RecurrenceOption message arrives; once set, confirmation sends it and the
     * repeat dialog is opened with its period and count.
     */
    private RecurringAppointment repeatConfig;

    public AgendarClienteFragment()
    {
    }

    public interface AgendamentoClienteListener
    {
        /**
         * repeatConfig is null for a single, non-repeating appointment.
         */
        void onAppointmentConfirmed(RecurringAppointment repeatConfig, Date dataHoraInicio, Date dataHoraFim, boolean pe, boolean mao, Client cliente);
    }

    /**
     * Parameter order is (date, pe, mao). The "pe" and "mao" keys are read back by injectFragmentArguments.
     */
    public static AgendarClienteFragment newInstance(Long dataSelecionada, boolean pe, boolean mao)
    {
        // Building through the injected subclass means its onCreate copies these arguments into
        // the fields.
        return AgendarClienteFragmentInjected.builder()
                .arg("dataAgendamento", dataSelecionada)
                .arg("mao", mao)
                .arg("pe", pe)
                .build();
    }

    // called once the views have been bound
    void setupViews()
    {
        // Needs getView() non-null, so this runs only from bindViews after the view is created.
        Context context = getView().getContext();

        clientsRecycler.setHasFixedSize(true);
        clientsRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter passes this callback to every row, while the selection itself lives in the
        // fragment's selectedClient field.
        clientsRecycler.setAdapter(new AgendamentoClienteAdapter(context, clients, new SelectionCallback()
        {
            @Override
            public void selectClient(Client client)
            {
                // notifyDataSetChanged only schedules a rebind on a later layout pass, so the rows
                // redrawn then already see the selectedClient set on the next line.
                clientsRecycler.getAdapter().notifyDataSetChanged();
                selectedClient = client;
            }

            @Override
            public Client getSelectedClient()
            {
                return selectedClient;
            }
        }));

        startCal = Calendar.getInstance();
        endCal = Calendar.getInstance();

        // Both calendars begin at the same instant, and confirmButton rejects equal times until a
        // time pick moves them apart.
        startCal.setTime(new Date(dataAgendamento));
        endCal.setTime(new Date(dataAgendamento));

        // The picker shows only the date; hours are chosen through the start and end labels.
        dateTimePicker.setTime(startCal.getTime().getTime());
        dateTimePicker.setHoraVisible(false);

        nailType.setTipoUnha(withHands, withFeet);

        // The loader reports through onResult, which forwards to onClientsLoaded; the reference is
        // kept so the lifecycle methods can cancel it.
        clientLoader = new ClientLoader(getActivity())
        {
            @Override
            public void onResult(List<Client> result)
            {
                AgendarClienteFragment.this.onClientsLoaded(result);
            }
        };
        clientLoader.load();

        // The injected subclass attaches click listeners before calling setupViews, so this
        // simulated tap reaches onClick and opens the start-time picker right away.
        startTimeLabel.performClick();
    }

    /**
     * Filters and shows the loaded clients, and shows an error dialog whose button leaves the
     * screen when none remain.
     */
    private void onClientsLoaded(List<Client> result)
    {
        try
        {
            // A result that arrives after getView() is null changes nothing.
            if (getView() == null)
                return;

            // Cleared before the null check, so a null result also ends with an empty list and the
            // no-clients dialog.
            clients.clear();

            if (result != null)
            {
                AppointmentSorter.sortClients(result, ClientField.Nome);

                for (Client client : result)
                {
                    // Entries with no id are logged with the signed-in user's e-mail and left out;
                    // the inner catch keeps a missing current user from ending the loop.
                    if (client == null || client.id == null)
                    {
                        try
                        {
                            Logger.log("Agendar Cliente ID null, user: " + FirebaseAuth.getInstance().getCurrentUser().getEmail());
                        }
                        catch (Exception x) {}
                    }
                    else
                        clients.add(client);
                }
            }

            clientsRecycler.getAdapter().notifyDataSetChanged();
            clientsRecycler.forceLayout();

            // Example: a result of three clients that all lack an id leaves the list empty, so the
            // dialog appears and its button calls goBack().
            if (clients.isEmpty())
            {
                DialogUtils.showAlertDialogWithListener(getActivity(), R.string.erro_nenhum_cliente, new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        goBack();
                    }
                });
            }
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The hosting context is the only listener for confirmations; any other host fails here at
        // attach time.
        if (context instanceof AgendamentoClienteListener)
            listener = (AgendamentoClienteListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnAgendamentoClienteListener");
    }

    @Override
    public void onDetach()
    {
        // With listener null, a confirm dialog answered after detach does nothing.
        listener = null;
        if (clientLoader != null)
            clientLoader.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy()
    {
        if (clientLoader != null)
            clientLoader.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // The loader is cancelled in onDestroyView, onDestroy and onDetach, so whichever runs
        // first stops a late result.
        if (clientLoader != null)
            clientLoader.cancel();
        super.onDestroyView();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Registration is paired: registered after super.onStart() and removed after super.onStop().
        // Recurrence messages arrive only in between.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * A message with a frequency marks the repetition fixo and takes its detail label. Otherwise
     * the period and count are stored with a count label. tipoPeriodo holds the enum ordinal,
     * which onClick hands back to RecurrenceDialog.newInstance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRepeticaoMessage(RecurrenceOption message)
    {
        repeatConfig = new RecurringAppointment();
        if (message.getFrequency() != null)
        {
            repeatConfig.fixo = true;
            repeatConfig.tipoPeriodo = message.getFrequency().ordinal();
            repeatConfig.descricao = message.getFrequency().getDetailLabel();
        }
        else
        {
            repeatConfig.fixo = false;
            repeatConfig.tipoPeriodo = message.getPeriod().ordinal();
            repeatConfig.qtdeRepeticoes = message.getCount();
            repeatConfig.descricao = message.getPeriod().getCountLabel(message.getCount());
            repeatConfig.qtdeRepeticoes = message.getCount();
        }
        // The chosen repetition is shown in brackets, and the label becomes visible on the first
        // message.
        repeatLabel.setText("[ " + repeatConfig.descricao + " ]");
        repeatLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.startTimeLabel:
                showTimePicker(true);
                break;
            case R.id.endTimeLabel:
                showTimePicker(false);
                break;
            case R.id.repeatButton:

                // The dialog receives the stored period ordinal and count, or 0 and 0 when no
                // repetition has been chosen yet.
                RecurrenceDialog frag;
                if (repeatConfig != null)
                    frag = RecurrenceDialog.newInstance(repeatConfig.tipoPeriodo, repeatConfig.qtdeRepeticoes);
                else
                    frag = RecurrenceDialog.newInstance(0, 0);
                frag.show(getFragmentManager(), "fragment_repeticao");
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: a client must be chosen, start must differ from end, and at least one
     * service must be on. Each failed check shows an alert and returns.
     */
    private void confirmButton()
    {
        if (selectedClient == null)
        {
            DialogUtils.showAlertDialog(getActivity(), R.string.erro_selecione_cliente);
            return;
        }

        // The calendars move apart only by the 45-minute offsets in showTimePicker. Equal times
        // therefore mean no time has been picked yet, or no service is selected.
        if (startCal.getTime().compareTo(endCal.getTime()) == 0)
        {
            DialogUtils.showAlertDialog(getActivity(), R.string.erro_horario_servico);
            return;
        }

        // Getting past this check needs at least one service; when there is none, it shows the
        // same message as equal times.
        if (withFeet || withHands)
        {}
        else
        {
            DialogUtils.showAlertDialog(getActivity(), R.string.erro_horario_servico);
            return;
        }

        String mensagem;
        // With a repetition, the message also names the repetition's description.
        if (repeatConfig != null)
            mensagem = getString(R.string.confirmar_agendamento_repeticao, selectedClient.nome, DateUtils.formatarDataHora(startCal.getTime()), repeatConfig.descricao);
        else
            mensagem = getString(R.string.confirmar_agendamento, selectedClient.nome, DateUtils.formatarDataHora(startCal.getTime()));

        // The callbacks read the calendars when the user answers, so they send the times as they
        // stand at that moment.
        if (repeatConfig != null)
        {
            DialogUtils.showQuestionMessage(getActivity(), mensagem, new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which)
                {
                    if (listener != null)
                        listener.onAppointmentConfirmed(repeatConfig, startCal.getTime(), endCal.getTime(), withFeet, withHands, selectedClient);
                }
            }, null);
        }
        else
        {
            DialogUtils.showQuestionMessage(getActivity(), mensagem, new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which)
                {
                    if (listener != null)
                        listener.onAppointmentConfirmed(null, startCal.getTime(), endCal.getTime(), withFeet, withHands, selectedClient);
                }
            }, null);
        }
    }

    /**
     * Picking the start sets the end to the start plus 45 minutes per selected service, and
     * picking the end moves the start back by the same amount. Example: start 14:00 with feet and
     * hands gives an end of 15:30, and an end of 10:00 with hands only gives a start of 09:15.
     */
    private void showTimePicker(final boolean isInicio)
    {
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener()
        {
            @Override
            public void onTimeSet(TimePicker timePicker, int hora, int minuto)
            {
                try
                {
                    // each selected service (feet, hands) takes 45 minutes
                    if (isInicio)
                    {
                        startCal.set(Calendar.HOUR_OF_DAY, hora);
                        startCal.set(Calendar.MINUTE, minuto);

                        // The end is reset to the picked hour before the offsets are added, so
                        // repeated picks never stack the 45-minute offsets.
                        endCal.set(Calendar.HOUR_OF_DAY, hora);
                        endCal.set(Calendar.MINUTE, minuto);

                        if (withFeet)
                            endCal.add(Calendar.MINUTE, 45);
                        if (withHands)
                            endCal.add(Calendar.MINUTE, 45);

                        startTimeLabel.setText(DateUtils.formatarHoraMinuto(hora, minuto));
                        endTimeLabel.setText(DateUtils.formatarHoraMinuto(endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE)));
                    }
                    else
                    {
                        endCal.set(Calendar.HOUR_OF_DAY, hora);
                        endCal.set(Calendar.MINUTE, minuto);

                        startCal.set(Calendar.HOUR_OF_DAY, hora);
                        startCal.set(Calendar.MINUTE, minuto);

                        // Calendar.add rolls over the day: an end of 00:30 with one service puts
                        // the start at 23:45 on the previous day.
                        if (withFeet)
                            startCal.add(Calendar.MINUTE, -45);
                        if (withHands)
                            startCal.add(Calendar.MINUTE, -45);

                        endTimeLabel.setText(DateUtils.formatarHoraMinuto(hora, minuto));
                        startTimeLabel.setText(DateUtils.formatarHoraMinuto(startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE)));
                    }
                }
                catch (Exception ex) {}

                // Shown after every pick, even when the time update above throws; its button leads
                // to a second tip.
                ConfirmDialogHelper.mostrarDialogoConfirmacao(getActivity(), R.drawable.ic_lightbulb, R.string.dica_agendamento_repeticao, "ManicureAppPrefs", HelpTipKey.DICA_AGENDAMENTO_REPETICAO.name(), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ConfirmDialogHelper.mostrarDialogo(getActivity(), R.drawable.ic_lightbulb, R.string.dica_agendamento_horario_cliente, "ManicureAppPrefs", HelpTipKey.DICA_AGENDAMENTO_HORARIO_CLIENTE.name());
                    }
                });
            }
        });

        Bundle args = new Bundle();
        // The picker opens at the time of the side being edited, passed in milliseconds under
        // "PARAM_HOUR".
        Calendar openingCalendar = isInicio ? startCal : endCal;
        args.putLong("PARAM_HOUR", openingCalendar.getTimeInMillis());
        newFragment.setArguments(args);

        newFragment.show(getFragmentManager(), "timePicker");
    }

    @Override
    public void onAction()
    {
        confirmButton();
    }
}
