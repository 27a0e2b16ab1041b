/*
 * Recomputes both earnings summaries from scratch. It loads every standalone client payment and
 * sums them per client as a deposit. It then loads every appointment payment, walks them in start
 * order, and counts settled ones as realized earnings. Unpaid ones add only the part not covered
 * by the client's deposit to pending earnings. Each amount is spread over period buckets and
 * per-service totals. Both summaries are saved with one shared timestamp, which is also stored in
 * preferences. The callback then runs, and both repositories are released.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GanhosCalculator {


    public static void apurarGanhos(Context app, final OnFinished finalizado) {
        final DataRepository dataRepository = new DataRepository(app);
        dataRepository.buscarTodos(
            new QueryCallback<ClientPayment>() {
                public void onResult(List<ClientPayment> payments) {
                    final HashMap<String, Double> pagamentos = new HashMap<String, Double>();
                    if (payments != null) {
                        for (ClientPayment p : payments) {
                            // Sums standalone payments per client id, starting each new client at
                            // zero.
                            if (!pagamentos.containsKey(p.clienteId)) {
                                pagamentos.put(p.clienteId, 0D);
                            }
                            Double valorPago = pagamentos.get(p.clienteId) + p.valorPago;
                            pagamentos.put(p.clienteId, valorPago);
                        }
                    }

                    final AtendimentoRepository repo = new AtendimentoRepository(app);
                    repo.buscarTodos(
                            new QueryCallback<AppointmentPayment>() {
                                public void onResult(List<AppointmentPayment> atendimentos) {
                                    if (atendimentos != null) {
                                        // Start order matters because paid appointments grow the
                                        // deposit that later unpaid ones consume.
                                        AppointmentSorter.sortAppointmentsByStart(atendimentos);
                                        EarningsSummary ganhoPendente = new EarningsSummary();
                                        ganhoPendente.reset();
                                        EarningsSummary ganhoRealizado = new EarningsSummary();
                                        ganhoRealizado.reset();
                                        for (AppointmentPayment ap : atendimentos) {
                                            Date date = DateUtils.parseDataMillis(ap.agendamento.dataHoraInicio);
                                            // Unsettled or pending records are skipped entirely.
                                            if (ap.apurado && !"Pendente".equals(ap.status)) {
                                                if ("NaoPago".equals(ap.status)) {
                                                    if (pagamentos.containsKey(ap.agendamento.cliente.id)) {
                                                        Double deposito = pagamentos.get(ap.agendamento.cliente.id);
                                                        if (deposito != null && deposito > 0) {
                                                            // The deposit covers the debt first. Deposit 80,
                                                            // value 50 leaves 30 and no pending amount. Deposit
                                                            // 30, value 50 gives pending 20 and deposit 0.
                                                            if (deposito >= ap.valor) {
                                                                deposito = deposito - ap.valor;
                                                            } else {
                                                                registrarGanho(ganhoPendente, date, ap.valor - deposito, ap.agendamento);
                                                                deposito = 0D;
                                                            }
                                                            pagamentos.put(ap.agendamento.cliente.id, deposito);
                                                        } else {
                                                            registrarGanho(ganhoPendente, date, ap.valor, ap.agendamento);
                                                        }
                                                    } else {
                                                        registrarGanho(ganhoPendente, date, ap.valor, ap.agendamento);
                                                    }
                                                } else if ("Pago".equals(ap.status)) {
                                                    // What a paid appointment actually received joins
                                                    // the deposit, so an overpayment covers later unpaid
                                                    // appointments.
                                                    if (!pagamentos.containsKey(ap.clienteId)) {
                                                        pagamentos.put(ap.clienteId, 0D);
                                                    }
                                                    Double deposito = pagamentos.get(ap.clienteId) + ap.valorPago;
                                                    pagamentos.put(ap.clienteId, deposito);
                                                }
                                                // Every settled appointment counts as realized at
                                                // its full value, paid or not.
                                                registrarGanho(ganhoRealizado, date, ap.valor, ap.agendamento);
                                            }
                                        }
                                        // One timestamp is shared by both summaries and the
                                        // preference, so they record the same run.
                                        Long unixtime = (new Date()).getTime();
                                        ganhoPendente.atualizadoEm = unixtime;
                                        ganhoRealizado.atualizadoEm = unixtime;
                                        (new GanhosRepository(app, "pendente")).salvar(ganhoPendente, ErrorCallbacks.criarCallbackDeErro("Atualizar ganhos pendentes"));
                                        (new GanhosRepository(app, "realizado")).salvar(ganhoRealizado, ErrorCallbacks.criarCallbackDeErro("Atualizar ganhos realiado"));
                                        SharedPreferences.Editor editor = app.getSharedPreferences("ManicureAppPrefs", Context.MODE_PRIVATE).edit();
                                        editor.putLong(HelpTipKey.DATA_ULTIMA_APURACAO_GANHOS.name(), unixtime);
                                        editor.apply();

                                    }
                                    // The callback runs even when the appointment query returned
                                    // null, in which case nothing was saved.
                                    if (finalizado != null) {
                                        finalizado.executar();
                                    }
                                    dataRepository.liberar();
                                    repo.liberar();
                                }
                            });
                }
            });

    }

    /**
     * Makes sure all three service buckets exist in the period, then adds one count and the value
     * to the matching bucket. Both flags go to PEMAO, foot only to PE, and anything else,
     * including neither flag, to MAO. A null appointment only creates the buckets.
     */
    private static void adicionarServico(PeriodTotal soma, Appointment atendimento, Double valor) {
        if (!soma.servicos.containsKey("PE")) {
            soma.servicos.put("PE", new ServiceTotal("Somente Pé"));
        }
        if (!soma.servicos.containsKey("MAO")) {
            soma.servicos.put("MAO", new ServiceTotal("Somente Mão"));
        }
        if (!soma.servicos.containsKey("PEMAO")) {
            soma.servicos.put("PEMAO", new ServiceTotal("Pé + Mão"));
        }
        if (atendimento != null) {
            ServiceTotal servico;
            String palavra;
            if (atendimento.pe && atendimento.mao) {
                servico = soma.servicos.get("PEMAO");
                palavra = "PEMAO";
            } else if (atendimento.pe) {
                servico = soma.servicos.get("PE");
                palavra = "PE";
            } else {
                servico = soma.servicos.get("MAO");
                palavra = "MAO";
            }
            servico.qtde += 1;
            servico.valor += valor;
            soma.servicos.put(palavra, servico);
        }
    }

    /**
     * Adds one amount to every period that matches the date, plus its service breakdown. Because
     * the "since" results are taken with Math.abs, a date one day, week or month ahead lands in
     * the same bucket as one behind.
     */
    private static void registrarGanho(EarningsSummary earningsSummary, Date date, Double valor, Appointment atendimento) {
        earningsSummary.todoPeriodo.add(valor);
        adicionarServico(earningsSummary.todoPeriodo, atendimento, valor);
        if (DateUtils.mesmoAno(date)) {
            earningsSummary.ano.add(valor);
            adicionarServico(earningsSummary.ano, atendimento, valor);
        }
        int diasDesde = Math.abs(DateUtils.diasDesde(date));
        if (diasDesde == 0) {
            earningsSummary.hoje.add(valor);
            adicionarServico(earningsSummary.hoje, atendimento, valor);
        } else if (diasDesde == 1) {
            earningsSummary.ontem.add(valor);
            adicionarServico(earningsSummary.ontem, atendimento, valor);
        }
        int semanasDesde = Math.abs(DateUtils.semanasDesde(date));
        if (semanasDesde == 0) {
            earningsSummary.semana.add(valor);
            adicionarServico(earningsSummary.semana, atendimento, valor);
        } else if (semanasDesde == 1) {
            earningsSummary.semanaPassada.add(valor);
            // semana_referencia receives the same amount as semanaPassada but without a service
            // breakdown.
            earningsSummary.semana_referencia.add(valor);
            adicionarServico(earningsSummary.semanaPassada, atendimento, valor);
        }
        int mesesDesde = Math.abs(DateUtils.mesesDesde(date));
        if (mesesDesde == 0) {
            earningsSummary.mes.add(valor);
            adicionarServico(earningsSummary.mes, atendimento, valor);
        } else if (mesesDesde == 1) {
            earningsSummary.mesPassado.add(valor);
            adicionarServico(earningsSummary.mesPassado, atendimento, valor);
            // Only last-month dates up to today's moment one month earlier go into the month
            // reference.
            if (estaNoMesPassado(date)) {
                earningsSummary.mes_referencia.add(valor);
            }
        }
        if (estaNoDiaReferencia(date)) {
            earningsSummary.ontem_referencia.add(valor);
        }
    }

    /**
     * True when the date lies in the day eight days before today. The range runs from 00:00:00 to
     * 23:59:59, with both ends exclusive. Milliseconds keep their current value in both bounds.
     */
    private static boolean estaNoDiaReferencia(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -8);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DAY_OF_MONTH, -8);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        Date fimDiaRef = cal.getTime();
        Date ini = cal2.getTime();
        if (date.after(ini) && date.before(fimDiaRef)) {
            return true;
        }
        return false;
    }

    /**
     * True when the date lies after the first day of last month, at the current time of day, and
     * before this moment one month ago. On day 10, this covers last month's days 1 to 10.
     */
    private static boolean estaNoMesPassado(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.MONTH, -1);
        cal2.set(Calendar.DAY_OF_MONTH, 1);
        Date fimDiaRef = cal.getTime();
        Date ini = cal2.getTime();
        if (date.after(ini) && date.before(fimDiaRef)) {
            return true;
        }
        return false;
    }

    /**
     * Called once an earnings run has finished.
     */
    public interface OnFinished {
        void executar();
    }
}
