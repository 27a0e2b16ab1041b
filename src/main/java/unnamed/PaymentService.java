package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * Gerencia a remoção e salvamento de pagamentos de clientes.
 */
public class PaymentService {
    /**
     * Remove todos os pagamentos existentes de um cliente específico.
     *
     * @param context  contexto da aplicação
     * @param clientId id do cliente
     */
    public static void removeClientPayments(Context context, String clientId) {
        // The same repository instance is captured by the callback and reused for every removal.
        DataRepository repository = new DataRepository(context);
        repository.queryByClientId(clientId, new QueryCallback<ClientPayment>() {
            @Override
            public void onResult(List<ClientPayment> result) {
                // A null result removes nothing. An empty list also removes nothing.
                if (result != null) {
                    for (ClientPayment p : result) {
                        // One removal is issued per payment, by id. The client's balance is not
                        // recalculated on this path.
                        repository.removeById(p.id, ErrorCallbacks.criarCallbackDeErro("Remover Pagamentos"));
                    }
                }
            }
        });
    }

    // ===== Callbacks =====
    public interface PaymentCallback {
        void onDone();
    }

    /**
     * Remove o pagamento e recalcula o saldo do cliente.
     *
     * @param context  contexto da aplicação
     * @param paymentId id do pagamento
     * @param clienteId id do cliente associado
     * @param callback callback acionado ao concluir
     */
    public static void removePayment(Context context, String paymentId, String clienteId, PaymentCallback callback) {
        // This repository is bound to the payment id, so remove() takes no id.
        DataRepository repo = new DataRepository(context, paymentId);
        repo.remove(ErrorCallbacks.criarCallbackDeErro("Remover Pagamento"));
        // Atualiza saldo do cliente
        AtendimentoManager.recalcularSaldoCliente(context, clienteId);

        // onDone runs as soon as the remove and recalculation calls return. A null callback is
        // allowed.
        if (callback != null) callback.onDone();
    }

    /**
     * Atualiza (ou cria) um pagamento para o cliente.
     *
     * @param paymentId   se != null atualiza, senão cria novo
     * @param clientId    id do cliente
     * @param valor       valor do pagamento
     * @param onFinished callback repassado à apuração de ganhos
     */
    public static void savePayment(Context context, String paymentId, String clientId,
                                   Double valor, GanhosCalculator.OnFinished onFinished) {
        DataRepository repo = new DataRepository(context);

        // A null paymentId selects the insert path. Any other value updates that payment.
        if (paymentId != null) {
            // === Atualizar pagamento existente ===
            repo.findById(paymentId, new QueryCallback<ClientPayment>() {
                @Override
                public void onItem(ClientPayment existing) {
                    // Only valorPago is overwritten. All other stored fields of the payment are
                    // kept.
                    existing.valorPago = valor;

                    // Salva o pagamento atualizado
                    repo.update(paymentId, existing);

                    // The update path recalculates the balance from stored data, while the insert
                    // path credits the amount directly.
                    GanhosCalculator.apurarGanhos(context, onFinished);
                    AtendimentoManager.recalcularSaldoCliente(context, clientId);
                }
            });
        } else {
            // === Inserir novo pagamento avulso ===
            ClientPayment payment = new ClientPayment();
            // The id is generated first so the stored key and payment.id are the same value.
            payment.id = repo.newId();
            payment.clienteId = clientId;
            payment.valorPago = valor;
            // Creation time is in epoch milliseconds, and sortPaymentsByDate orders by it.
            payment.dataCriacao = new Date().getTime();

            // Salva o novo pagamento
            repo.insert(payment.id, payment, ErrorCallbacks.criarCallbackDeErro("Informar Pagamento Avulso"));

            // Atualiza saldo do cliente
            ClienteManager.creditarSaldo(context, clientId, valor);
            // Earnings are recomputed on both paths, and onFinished is passed through unchanged.
            GanhosCalculator.apurarGanhos(context, onFinished);
        }
    }
}
