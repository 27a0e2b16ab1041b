/*
 * Lets the user enter a new payment amount for a client, or change an existing one. setupViews
 * picks the mode from paymentId. When editing, it disables confirm and loads the stored payment,
 * and onPaymentLoaded then fills the field and enables confirm again. A new payment starts at
 * zero. A click on confirm_button parses the field, and confirmPayment rejects values of zero or
 * below. For positive values it asks for confirmation, then reports paymentId, clientId and the
 * value to the host's PaymentConfirmListener and dismisses.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PaymentFragment extends LoadingFragment implements View.OnClickListener {

    /**
     * Null for a new payment. Otherwise it holds the id of the payment being edited, and it is
     * passed back unchanged in onPaymentConfirmed.
     */
    String paymentId;

    String clientId;

    String clientName;

    TextView statusLabel;

    EditText valueInput;

    TextView nameText;

    FloatingActionButton confirmButton;
    
    private DataRepository paymentLoader;
    /**
     * The host activity, set in onAttach. onAttach throws if the host does not implement the
     * interface.
     */
    private PaymentConfirmListener listener;

    void setupViews() {
        nameText.setText(clientName);
        if(paymentId != null) {
            // Editing an existing payment: confirm stays disabled until its value is loaded
            confirmButton.setEnabled(false);
            statusLabel.setText(R.string.title_alterar_pagamento);
            // Each loaded item is passed to onPaymentLoaded.
            paymentLoader = new DataRepository(getActivity()){
    
                @Override
                public void onItem(ClientPayment item) {
                    PaymentFragment.this.onPaymentLoaded((ClientPayment)item);
                }
            };

            paymentLoader.loadById(paymentId);
        }
        else {
            statusLabel.setText(R.string.title_informar_pagamento);
            // A new payment starts the field at 0.0.
            CurrencyFieldSetter.setValue(valueInput, Double.valueOf(0.0), 6);
            KeyboardUtils.showKeyboard(valueInput, getActivity());
        }
    }

    private void onPaymentLoaded(ClientPayment pagamento) {
        try {
            // Skips the update if the view was destroyed before the load finished.
            if(getView() == null){
                return;
            }

            CurrencyFieldSetter.setValue(valueInput, pagamento.valorPago, 6);
            KeyboardUtils.showKeyboard(valueInput, getActivity());
            // Re-enabled only here, so an edit cannot be confirmed before its value has loaded.
            confirmButton.setEnabled(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if(paymentLoader != null){
            paymentLoader.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if(paymentLoader != null){
            paymentLoader.detach();
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if(paymentLoader != null){
            paymentLoader.detach();
        }
        super.onDestroyView();
    }

    public void confirmPayment(final String clientId, final Double value){
        // Zero or negative values show an error and stop. Only positive values reach the
        // confirmation dialog.
        if (value <= 0) {
            DialogUtils.showAlertDialog(getActivity(), R.string.message_valor_pagto_invalido);
        }
        else {
            // The message contains the formatted amount and clientName.
            String mensagem = getString(R.string.dialog_message_confirmar_pagamento, MoneyFormatter.format(value), clientName);
            DialogUtils.showQuestionMessage(getActivity(), mensagem, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The listener is notified before dismiss(). The negative callback is null, so
                    // declining closes the question without further action.
                    if(listener != null){
                        listener.onPaymentConfirmed(paymentId, clientId, value);
                    }
                    dismiss();
                }},  null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentConfirmListener) {
            listener = (PaymentConfirmListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInformarPagtoFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            // Parses the field's text and passes it on together with the stored clientId.
            confirmPayment(clientId, MoneyFormatter.parse(valueInput.getText().toString()));
        }
    }

    public interface PaymentConfirmListener {
        void onPaymentConfirmed(String paymentId, String clientId, Double valorPago);
    }

    public static PaymentFragment newInstance(String paymentId, String clientId, String clientName) {
        // The three values are stored as arguments under "pagamentoId", "clienteId" and
        // "clienteNome".
        PaymentFragment fragment = PaymentInfoFragment.newBuilder()
                .arg("pagamentoId", paymentId)
                .arg("clienteId", clientId)
                .arg("clienteNome", clientName)
                .build();
        return fragment;
    }
}
