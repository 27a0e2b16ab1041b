/*
 * Writes per-client history entries into a "historico" child of the client's history store, each
 * with a freshly generated id and a creation time in millis. Appointment entries copy times,
 * services, value and paid amount. Payment entries carry only the paid amount with value 0.
 * recalcularSaldos computes running balances in memory in list order. removerHistoricoCliente
 * deletes the whole client store before a rebuild.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.List;

public class HistoricoManager {

    public static void registrarHistoricoAtendimento(Context app, AppointmentPayment pagamento) {
        String clienteId = pagamento.agendamento.cliente.id;
        HistoricoRepository repo = new HistoricoRepository(app, clienteId, "historico");
        String id = repo.gerarId();
        ServiceRecord historico = new ServiceRecord();
        historico.id = id;
        historico.tipo = "Atendimento";
        historico.atendimentoId = pagamento.id;
        historico.dataHoraInicio = pagamento.agendamento.dataHoraInicio;
        historico.dataHoraTermino = pagamento.agendamento.dataHoraTermino;
        historico.mao = pagamento.agendamento.mao;
        historico.pe = pagamento.agendamento.pe;
        historico.valor = pagamento.valor;
        historico.valorPago = pagamento.valorPago;
        // The creation time is now, not the appointment time, while payment entries take the
        // millis they are given.
        historico.dataCriacao = (new Date()).getTime();
        repo.salvar(id, historico, ErrorCallbacks.criarCallbackDeErro("Gerar Historico Atendimento"));
    }

    public static void registrarPagamentoAvulso(final Context app, final String clienteId, final Double valorPago) {
        long millis = (new Date()).getTime();
        registrarPagamento(app, clienteId, valorPago, millis);
    }

    public static void registrarPagamento(
        final Context app, final String clienteId, final Double valorPago, final long millis) {
        HistoricoRepository repo = new HistoricoRepository(app, clienteId, "historico");
        String id = repo.gerarId();
        ServiceRecord historico = new ServiceRecord();
        historico.id = id;
        historico.tipo = "Pagamento";
        // Value 0 makes a payment entry a pure credit in running balances.
        historico.valor = 0D;
        historico.valorPago = valorPago;
        historico.dataCriacao = millis;
        repo.salvar(id, historico, ErrorCallbacks.criarCallbackDeErro("Gerar Historico pagamento avulso"));
    }

    /**
     * Running balance in list order, counting null amounts as zero. Entries (value 50, paid 0)
     * then (value 0, paid 30) give -50, then -20.
     */
    public static void recalcularSaldos(List<ServiceRecord> linhas){
        if(linhas != null){
            double saldo = 0;
            for(ServiceRecord linha : linhas){
                saldo +=(linha.valorPago != null ? linha.valorPago : 0)
                        - (linha.valor != null ? linha.valor : 0);
                linha.saldo = saldo;
            }
        }
    }

    /**
     * The repository is scoped to the client without the historico child, so the removal targets
     * the whole client store.
     */
    public static void removerHistoricoCliente(Context app, String clienteId) {
        (new HistoricoRepository(app, clienteId)).remover(ErrorCallbacks.criarCallbackDeErro("Remover Historico Cliente"));
    }
}
