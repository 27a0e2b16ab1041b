/*
 * Static operations on appointment-payment records: creating one for a new appointment, settling
 * it as paid or unpaid, reopening it to pending, deleting records, and rebuilding a client's
 * balance from raw data. The rebuild removes the client's history, loads the client's standalone
 * payments, then loads its appointment payments. Each load runs in its own callback, and the
 * second query is started only from inside the first one's result. The two date-ordered lists are
 * merged into one running balance, and history entries are rewritten in event order. Settling and
 * reopening change the passed record and its embedded appointment in place before saving. They
 * then hand off to ClienteManager, AppointmentScheduler and GanhosCalculator.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.List;

public class AtendimentoManager {

    /**
     * Rebuilds a client's stored balance and history from scratch instead of adjusting the current
     * value. History is removed first because every payment and every non-pending appointment is
     * registered again below.
     */
    public static void recalcularSaldoCliente(Context app, String clienteId) {
        HistoricoManager.removerHistoricoCliente(app, clienteId);
        (new DataRepository(app)).queryByClientId(
            clienteId,
            new QueryCallback<ClientPayment>(){
                // The payment list is sorted by date so the merge below can walk it with a single
                // forward cursor.
                public void onResult(List<ClientPayment> historico) {
                    // False for a null or empty list. Every later access to historico is guarded
                    // by this flag.
                    boolean executarHistorico = historico != null && !historico.isEmpty();
                    if (executarHistorico)
                        AppointmentSorter.sortPaymentsByDate(historico, true);
                    (new AtendimentoRepository(app)).queryByClientId(
                            clienteId,
                            new QueryCallback<AppointmentPayment>() {
                                public void onResult(List<AppointmentPayment> atendimentos) {
                                    // saldo starts at zero because the balance is derived only
                                    // from the records. indiceHistorico is the payment cursor; it
                                    // only moves forward and is shared by the per-appointment
                                    // merge and the trailing loop.
                                    Double saldo = 0D;
                                    int indiceHistorico = 0;
                                    if (atendimentos != null) {
                                        // Ordering appointments by start time is what lets each
                                        // appointment credit the payments made before it ends.
                                        AppointmentSorter.sortAppointmentsByStart(atendimentos);
                                        for (AppointmentPayment atendimento : atendimentos) {
                                            if (atendimento.status.equals("Pendente")) {
                                                continue;
                                            }
                                            Double valor = atendimento.valor,
                                                    pago = atendimento.valorPago;
                                            boolean paid = atendimento.status.equals("Pago");
                                            // The appointment's end time, parsed from epoch
                                            // millis, is the cutoff for crediting earlier
                                            // payments.
                                            Date date = DateUtils.parseDataMillis(atendimento.agendamento.dataHoraTermino);

                                            // Recalcular pagamentos que ficaram para tras e que foram feitos ANTES
                                            // da data de realizacao do serivo
                                            if (executarHistorico && indiceHistorico < historico.size()) {
                                                ClientPayment payment = historico.get(indiceHistorico);
                                                Date hPagamento = new Date(payment.dataCriacao);
                                                // Every payment created strictly before this
                                                // appointment ends is credited and logged ahead of
                                                // its charge. Example: payments on days 1 and 5,
                                                // appointments ending on days 3 and 7. The order is
                                                // payment 1, appointment 3, payment 5, appointment
                                                // 7.
                                                while (hPagamento.before(date)) {
                                                    saldo += payment.valorPago;
                                                    HistoricoManager.registrarPagamento(app, clienteId, payment.valorPago, payment.dataCriacao);
                                                    indiceHistorico += 1;
                                                    // Stops before get runs past the end. Later
                                                    // appointments then skip the merge through the outer
                                                    // index check.
                                                    if (indiceHistorico >= historico.size())
                                                        break;
                                                    payment = historico.get(indiceHistorico);
                                                    hPagamento = new Date(payment.dataCriacao);
                                                }
                                            }

                                            // An unpaid appointment debits its full value. A paid
                                            // one adds paid minus value, so value 50 paid 60 gives
                                            // +10 and an exact payment leaves saldo unchanged.
                                            if (!paid) {
                                                saldo -= valor;
                                            } else {
                                                saldo += pago - valor;
                                            }
                                            // The appointment entry is issued after the payments
                                            // that preceded it, which keeps history in event
                                            // order.
                                            HistoricoManager.registrarHistoricoAtendimento(app, atendimento);
                                        }
                                    }
                                    // Recalcular pagamentos que ficaram para tras e que foram feitos DEPOIS
                                    // da data de realizacao do ultimo servico
                                    while (executarHistorico && indiceHistorico < historico.size()) {
                                        ClientPayment payment = historico.get(indiceHistorico);
                                        saldo += payment.valorPago;
                                        HistoricoManager.registrarPagamento(app, clienteId, payment.valorPago, payment.dataCriacao);
                                        indiceHistorico += 1;
                                    }
                                    // Overwrites the stored balance with the rebuilt value, then
                                    // recomputes earnings. The recomputation runs with a callback
                                    // that does nothing.
                                    ClienteManager.atualizarSaldo(app, clienteId, saldo);
                                    GanhosCalculator.apurarGanhos(app, new GanhosCalculator.OnFinished() {
                                        public void executar() { }
                                    });
                                }
                            });
                }
            });
    }

    /**
     * Reopens every payment record linked to the appointment and returns the appointment to
     * pending. When atualizarFinanceiro is set, it also rebuilds the client's balance from
     * scratch.
     */
    public static void desfazerApuracao(Context app, Appointment agendamento, boolean atualizarFinanceiro) {
        AtendimentoRepository repo = new AtendimentoRepository(app);
        repo.queryByAppointmentId(
            agendamento.id,
            new QueryCallback<AppointmentPayment>(){
                public void onResult(List<AppointmentPayment> appointments) {
                    if (appointments != null) {
                        for(AppointmentPayment atendimento : appointments){
                            reabrirAtendimento(app, atendimento);
                            // This runs once per matching record, so an appointment with several
                            // records gets its status set several times.
                            AppointmentScheduler.updateAppointmentStatus(app, agendamento, "Pendente");
                        }
                        if (atualizarFinanceiro) {
                            // The rebuild runs only when the query returned a list.
                            recalcularSaldoCliente(app, agendamento.cliente.id);
                        }
                    }
                    // The repository is released after the callback in every outcome, including a
                    // null result.
                    repo.liberar();
                }
            });
    }

    /**
     * Settles one appointment payment. It marks the appointment as attended, stores Pago or
     * NaoPago with the amounts, and saves the record. It then adjusts the client's balance by this
     * single record and recomputes earnings with no completion callback.
     */
    public static void apurarAtendimento(Context app, AppointmentPayment atendimento, Double valor, Double valorPago, boolean paid) {
        String paymentStatus = paid ? "Pago" : "NaoPago";
        atendimento.agendamento.status = "Compareceu";
        // idxStatusData is the composite key status + "|" + start millis. It must be rebuilt
        // whenever the status changes.
        atendimento.agendamento.idxStatusData = atendimento.agendamento.status + "|" + atendimento.agendamento.dataHoraInicio;
        atendimento.status = paymentStatus;
        atendimento.apurado = true;
        atendimento.valor = valor;
        atendimento.valorPago = valorPago;
        AtendimentoRepository atendimentoRepository = new AtendimentoRepository(app, atendimento.id);
        atendimentoRepository.salvar(atendimento, ErrorCallbacks.criarCallbackDeErro("Apurar Atendimento"));
        AppointmentScheduler.setAppointmentStatus(app, atendimento.agendamento, "Compareceu");
        // apurarSaldoCliente reads valor and valorPago from this record, so they have to be
        // assigned before this call, as lines above do.
        ClienteManager.apurarSaldoCliente(app, atendimento, paid);
        GanhosCalculator.apurarGanhos(app, null);
    }

    /**
     * Returns the record to pending and unsettled, and zeroes the paid amount while keeping valor.
     * The appointment's status and composite index are reset to match.
     */
    public static void reabrirAtendimento(Context app, AppointmentPayment atendimento) {
        atendimento.status = "Pendente";
        atendimento.valorPago = 0D;
        atendimento.apurado = false;
        atendimento.agendamento.status = "Pendente";
        atendimento.agendamento.idxStatusData = atendimento.agendamento.status + "|" + atendimento.agendamento.dataHoraInicio;
        // Fills a missing clienteId from the appointment so client queries find the record again.
        if (atendimento.clienteId == null) {
            atendimento.clienteId = atendimento.agendamento.clienteId;
        }
        AtendimentoRepository repo = new AtendimentoRepository(app, atendimento.id);
        repo.atualizar(atendimento);
    }

    /**
     * Issues one delete per appointment payment of the client, each with its own logging callback.
     */
    public static void removerAtendimentosCliente(Context app, String clienteId) {
        AtendimentoRepository repo = new AtendimentoRepository(app);
        repo.queryByClientId(
            clienteId,
            new QueryCallback<AppointmentPayment>(){
                public void onResult(List<AppointmentPayment> appointments) {
                    if (appointments != null) {
                        for(AppointmentPayment atendimento : appointments){
                            repo.removerPorId(atendimento.id, ErrorCallbacks.criarCallbackDeErro("Remover Atendimentos do cliente"));
                        }
                    }
                }
            });

    }

    public static void removerAtendimento(Context app, String id) {
        (new AtendimentoRepository(app, id)).remover(ErrorCallbacks.criarCallbackDeErro("Remover Atendimento cliente"));
    }

    /**
     * Creates a pending payment record for a new appointment, priced from the client's price
     * fields. Both services use valorPeMao, hand only uses valorMao, and any other case, including
     * neither flag, uses valorPe.
     */
    public static void criarAtendimento(Context app, Appointment agendamento) {
        AtendimentoRepository repo = new AtendimentoRepository(app);
        AppointmentPayment atendimento = new AppointmentPayment();
        atendimento.id = repo.gerarId();
        atendimento.idAgendamento = agendamento.id;
        atendimento.clienteId = agendamento.cliente.id;
        atendimento.agendamento = agendamento;
        if (agendamento.mao && agendamento.pe) {
            atendimento.valor = agendamento.cliente.valorPeMao;
        } else if (agendamento.mao) {
            atendimento.valor = agendamento.cliente.valorMao;
        } else {
            atendimento.valor = agendamento.cliente.valorPe;
        }
        atendimento.status = "Pendente";
        repo.inserir(atendimento.id, atendimento);
    }

}
