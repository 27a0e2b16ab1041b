/*
 * Client-level operations: incremental balance changes after a settlement, crediting standalone
 * payments, tracking the next upcoming appointment, and cascading deletion of a client. Balance
 * reads load the client through ClientLoader.carregar and act in its callback. Writes update a
 * single named field rather than the whole client. When no balance is stored, crediting falls back
 * to AtendimentoManager's full rebuild.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

public class ClienteManager {

    /**
     * Adjusts the stored balance by one settled record. valor and valorPago are read before the
     * asynchronous load, so the amounts used are those at call time.
     */
    public static void apurarSaldoCliente(Context app, AppointmentPayment atendimento, boolean pago) {

        String clienteId = atendimento.agendamento.cliente.id;
        Double valorServico = atendimento.valor, valorPagar = atendimento.valorPago;
        ClientLoader clienteRepo = new ClientLoader(app, clienteId);
        clienteRepo.carregar(
            new QueryCallback<Client>() {
                public void onItem(Client cliente) {
                    // A missing client or client id means nothing is written, including the
                    // history entry.
                    if (cliente ==  null || cliente.id == null) {
                        return;
                    }
                    // A stored null balance counts as zero. Example: saldo -20, value 50 paid 100
                    // gives 30, and the same unpaid gives -70.
                    Double saldo = cliente.saldo != null ? cliente.saldo : 0D;
                    if (!pago) {
                        saldo -= valorServico;
                    } else {
                        saldo += (valorPagar - valorServico);
                    }
                    clienteRepo.atualizarCampo("saldo", saldo, ErrorCallbacks.criarCallbackDeErro("Apurar Saldo"));
                    HistoricoManager.registrarHistoricoAtendimento(app, atendimento);
                }
            });
    }

    /**
     * Caches the client's next upcoming appointment, both on the passed Client object and in
     * storage. Only pending appointments that start after now are considered.
     */
    public static void definirProximoAgendamento(Context app, Appointment agendamento, Client cliente){
        if (!"Pendente".equals(agendamento.status))
            return;
        Date today = new Date();
        Date dataAgendamento = DateUtils.parseDataMillis(agendamento.dataHoraInicio);
        if (dataAgendamento.after(today)) {
            ClientLoader repo = new ClientLoader(app, cliente.id);
            // The cached appointment is replaced when there is none, it belongs to another client,
            // it has already started, or the new one starts earlier. Example: now 1000, cached
            // 2000, new 1500 means it is replaced.
            if (cliente.proximoAgendamento == null
                    || !cliente.proximoAgendamento.cliente.id.equals(cliente.id)
                    || Long.valueOf(cliente.proximoAgendamento.dataHoraInicio) < today.getTime()
                    || Long.valueOf(agendamento.dataHoraInicio) < Long.valueOf(cliente.proximoAgendamento.dataHoraInicio)) {
                cliente.proximoAgendamento = agendamento;
                repo.atualizarCampo("proximoAgendamento", agendamento, ErrorCallbacks.criarCallbackDeErro("Atribuir Proximo Agendamento"));
            }
        }
    }

    /**
     * Adds a standalone payment to the stored balance and logs it with the current time. If no
     * balance is stored yet, the whole balance is rebuilt instead, and this amount is neither
     * added nor logged here.
     */
    public static void creditarSaldo(Context app, String clienteId, Double valorPago) {
        ClientLoader repo = new ClientLoader(app, clienteId);
        repo.carregar(
            new QueryCallback<Client>() {
                public void onItem(Client cliente) {
                    if (cliente == null) {
                        return;
                    }
                    if (cliente.saldo == null) {
                        AtendimentoManager.recalcularSaldoCliente(app, clienteId);
                    } else {
                        Double saldo = cliente.saldo + valorPago;
                        atualizarSaldo(app, clienteId, saldo);
                        HistoricoManager.registrarPagamentoAvulso(app, clienteId, valorPago);
                    }
                }
            });
    }

    /**
     * Removes the client record, its history, appointments, appointment payments and payments. A
     * null id returns before the try, so onFinished is not called then.
     */
    public static void removerCliente(Context app, String clienteId, OnDone onFinished) {
        if (clienteId == null) {
            return;
        }
        try {
            new ClientLoader(app, clienteId).remover(ErrorCallbacks.criarCallbackDeErro("Remover Cliente"));
            HistoricoManager.removerHistoricoCliente(app, clienteId);
            AppointmentScheduler.removeClientAppointments(app, clienteId);
            AtendimentoManager.removerAtendimentosCliente(app, clienteId);
            PaymentService.removeClientPayments(app, clienteId);
        } finally {
            if (onFinished != null) {
                onFinished.executar();
            }
        }

    }

    public static void limparProximoAgendamento(Context app, Client cliente) {
        // The loader is scoped to the proximoAgendamento field, so removerValor deletes only that
        // field. The in-memory copy is then cleared to match.
        ClientLoader repo = new ClientLoader(app, cliente.id, "proximoAgendamento");
        repo.removerValor();
        cliente.proximoAgendamento = null;
    }

    /**
     * Overwrites the stored balance with the given value without reading the current one.
     */
    public static void atualizarSaldo(Context app, String clienteId, Double saldo) {
        ClientLoader repo = new ClientLoader(app, clienteId);
        repo.atualizarCampo("saldo", saldo, ErrorCallbacks.criarCallbackDeErro("Update Saldo"));

    }

    public interface OnDone {
        void executar();
    }

}
