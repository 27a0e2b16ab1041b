/*
 * Shows one pending appointment payment and lets the user settle it at the entered amount or with
 * a discount, after a confirmation dialog. afterViews chains two loaders. The appointment loader
 * fills the form and then starts observing that payment's client. The client callback stores
 * cliente, colours the balance and enables both buttons. A button click parses the amounts and
 * calls apurar, which builds a message from the client's balance; on confirmation it hands the
 * result to the activity's listener and navigates back. Loaders are cancelled, and the listener
 * cleared, as the view and the fragment are torn down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonor.manicure.components.DataHoraAgendamento;
import com.obnonor.manicure.components.TipoUnha;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Settles a pending {@link AppointmentPayment}.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link AtendimentosFragment.OnAtendimentoInteractionListener} interface.
 */
public class ApurarAtendimentoFragment extends BaseMenuFragment implements View.OnClickListener {
    /**
     * Read from the fragment arguments before super.onCreate runs; afterViews passes it to
     * atendimentoLoader.observeById.
     */
    String atendimentoId;
    EditText valorPago;
    EditText valorExtra;
    TextView nomeCliente;
    TextView saldo;
    Button botaoApurar;
    Button botaoApurarComDesconto;
    DataHoraAgendamento dataHora;
    TipoUnha tipoUnha;
    private AtendimentosFragment.OnAtendimentoInteractionListener listener;
    /**
     * Last item delivered by atendimentoLoader. It may be null, and apurar builds no dialog while
     * it is null.
     */
    private AppointmentPayment atendimento;
    private AtendimentoRepository atendimentoLoader;
    private ClientLoader clienteLoader;
    /**
     * Set only by clienteLoader's callback for a non-null item. apurar returns at once while it is
     * still null.
     */
    private Client cliente;

    /**
     * Builds the binder subclass rather than this class, so the argument and the views get
     * injected before afterViews runs.
     */
    public static ApurarAtendimentoFragment newInstance(String atendimentoId) {
        return ApurarAtendimentoFragmentBinder.builder()
                .arg("atendimentoId", atendimentoId)
                .build();
    }

    void afterViews() {
        CurrencyFieldSetter.setup(valorPago, 6);
        CurrencyFieldSetter.setupWithDefault(valorExtra, 0.0d, 6);
        // Created before atendimentoLoader because the appointment callback calls
        // clienteLoader.observeById.
        clienteLoader = new ClientLoader(getActivity()) {
            @Override
            public void onItem(Client item) {
                // The callback can fire after the binder's onDestroyView() has nulled the view fields, so it
                // returns before touching any of them.
                if (getView() == null) return;
                if (item != null) {
                    cliente = item;
                    // Balance display rules: null shows empty text in red, negative shows red,
                    // positive shows blue and relabels the main button, and zero shows "-" in
                    // black. For example, saldo 15.0 gives the formatted amount in blue and the
                    // receber label.
                    saldo.setText(item.saldo != null ? MoneyFormatter.formatCurrency(item.saldo, true) : "");
                    if (item.saldo != null && item.saldo > 0) {
                        botaoApurar.setText(R.string.receber);
                    }
                    if (item.saldo == null || item.saldo < 0) {
                        saldo.setTextColor(Color.RED);
                    } else {
                        if (item.saldo > 0) {
                            saldo.setTextColor(Color.BLUE);
                        } else {
                            saldo.setTextColor(Color.BLACK);
                            saldo.setText("-");
                            saldo.setPadding(0, 0, 55, 0);
                        }
                    }
                    // The buttons are only enabled here, once a client has arrived, which matches
                    // apurar's need for a non-null cliente.
                    botaoApurarComDesconto.setEnabled(true);
                    botaoApurar.setEnabled(true);
                }
            }
        };
        atendimentoLoader = new AtendimentoRepository(getActivity()) {
            @Override
            public void onItem(AppointmentPayment item) {
                if (getView() == null) return;
                // Assigned even when item is null, so a later null delivery clears the appointment
                // that apurar reads.
                atendimento = item;
                if (item != null && item.id != null) {
                    CurrencyFieldSetter.setValue(valorPago, item.valor);
                    Appointment agendamento = item.agendamento;
                    nomeCliente.setText(agendamento.cliente.nome);
                    dataHora.setTime(agendamento.dataHoraInicio);
                    tipoUnha.setTipoUnha(agendamento.mao, agendamento.pe);
                    // Second stage of the chain. The client id comes from the payment record, not
                    // from the appointment.
                    clienteLoader.observeById(item.clienteId);
                }
            }
        };
        atendimentoLoader.observeById(atendimentoId);
        ConfirmDialogHelper.mostrarDialogo(getActivity(), R.drawable.ic_dialog_info,
                R.string.dica_apuracao_agendamento, "ManicureAppPrefs",
                HelpTipKey.DICA_AGENDA_APURAR_VALOR.name());
    }


    /**
     * valorReceber is the amount charged and valorSaldo the discount, which is 0 for the plain
     * button. With a discount, a balance of 20, a charge of 50 and a discount of 10 give a final
     * balance of 20 - 50 + 10 = -20. Without a discount, a balance of 30 and a charge of 50 give
     * -20. In that case the message and the button label depend only on whether the balance is
     * positive.
     */
    public void apurar(final Double valorReceber, final Double valorSaldo, final boolean isDesconto) {
        if (this.cliente == null) return;
        // A discount settlement needs a positive discount. Zero or a negative value shows an error
        // and stops before any dialog.
        if (isDesconto && valorSaldo <= 0d) {
            DialogUtils.showAlertDialog(getActivity(), R.string.erro_valor_saldo);
            return;
        }
        if (atendimento != null) {
            // A null balance counts as 0 in all three message formulas.
            double saldoCliente = this.cliente != null && this.cliente.saldo != null ? this.cliente.saldo : 0D;
            String confirmationMessage;
            int positiveButtonTextResId;
            if (isDesconto) {
                String valorTotalFormatted = MoneyFormatter.formatCurrency(valorSaldo, true);
                String saldoClienteFormatted = MoneyFormatter.formatCurrency(saldoCliente, true);
                // The charged amount is shown negated, as a debit against the balance.
                String valorRecebido = MoneyFormatter.format(-valorReceber);
                String saldoFinal = MoneyFormatter.format(saldoCliente - valorReceber + valorSaldo);
                confirmationMessage = getString(R.string.confirmacao_apuracao_desconto, valorTotalFormatted, saldoClienteFormatted, valorRecebido, saldoFinal);
                positiveButtonTextResId = R.string.apurar_com_desconto;
            } else {

                // A positive balance gets the "with balance" message and the receber_pagamento
                // button. A null, zero or negative balance gets the "without balance" message.
                if (this.cliente.saldo != null && this.cliente.saldo > 0) {
                    String saldoFinalFormatted = MoneyFormatter.formatCurrency(saldoCliente, true);
                    String valorRecebido = MoneyFormatter.format(-valorReceber);
                    String saldoFinal = MoneyFormatter.formatCurrency(saldoCliente - valorReceber, true);
                    confirmationMessage = getString(R.string.confirmacao_apuracao_com_saldo, saldoFinal, saldoFinalFormatted, valorRecebido);
                    positiveButtonTextResId = R.string.receber_pagamento;
                } else {
                    String valorTotalFormatted = MoneyFormatter.formatCurrency(saldoCliente, true);
                    String valorRecebido = MoneyFormatter.format(-valorReceber);
                    String saldoFinal = MoneyFormatter.formatCurrency(saldoCliente - valorReceber, true);
                    confirmationMessage = getString(R.string.confirmacao_apuracao_sem_saldo, valorRecebido, valorTotalFormatted, saldoFinal);
                    positiveButtonTextResId = R.string.apurar_atendimento;
                }
            }
            DialogUtils.showQuestionDialogCustom(getActivity(), confirmationMessage,
                    positiveButtonTextResId, R.string.ok,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // listener is null after onDetach() or onDestroyView(). goBack still runs even then.
                            if (listener != null) {
                                // The listener receives the same four values apurar was called
                                // with. The activity does the actual settlement.
                                listener.onApurar(atendimento, valorReceber, valorSaldo, isDesconto);
                            }
                            goBack();
                        }
                    }, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host doesn't implement the listener, so listener is non-null from attach
        // until detach or view destruction clears it.
        if (context instanceof AtendimentosFragment.OnAtendimentoInteractionListener) {
            listener = (AtendimentosFragment.OnAtendimentoInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnApurarAtendimentoInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        if (atendimentoLoader != null)
            atendimentoLoader.cancel();
        if (clienteLoader != null)
            clienteLoader.cancel();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (atendimentoLoader != null)
            atendimentoLoader.cancel();
        if (clienteLoader != null)
            clienteLoader.cancel();
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The loaders exist only after afterViews, hence the null checks. They are cancelled here,
        // in onDetach and in onDestroy, so whichever comes first stops callbacks.
        if (atendimentoLoader != null)
            atendimentoLoader.cancel();
        if (clienteLoader != null)
            clienteLoader.cancel();
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        Double valorAtendimento;
        switch (v.getId()) {
            case R.id.button_apurar: {
                // Both branches parse valorPago. The plain branch passes 0 as the discount, which
                // apurar only checks when isDesconto is true.
                valorAtendimento = Double.valueOf(MoneyFormatter.parse(valorPago.getText().toString()));
                apurar(valorAtendimento, Double.valueOf(0d), false);
                break;
            }
            case R.id.button_apurar_com_desconto: {
                valorAtendimento = Double.valueOf(MoneyFormatter.parse(valorPago.getText().toString()));
                // valorExtra defaults to 0.0, so an untouched field yields a zero discount, which
                // apurar rejects with erro_valor_saldo.
                Double valorDesconto = Double.valueOf(MoneyFormatter.parse(valorExtra.getText().toString()));
                apurar(valorAtendimento, valorDesconto, true);
                break;
            }
            default:
                break;
        }
    }
}
