/*
 * Firebase-mapped earnings totals, one PeriodTotal per period, plus _referencia totals beside
 * ontem, semana and mes, and an atualizadoEm timestamp.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class EarningsSummary {

    public PeriodTotal hoje;
    public PeriodTotal ontem;

    public PeriodTotal ontem_referencia;

    public PeriodTotal semana;

    public PeriodTotal semana_referencia;

    public PeriodTotal semanaPassada;
    public PeriodTotal mes;

    public PeriodTotal mes_referencia;

    public PeriodTotal mesPassado;
    public PeriodTotal ano;
    public PeriodTotal todoPeriodo;

    public Long atualizadoEm;

    /**
     * Replaces all eleven period fields with fresh zeroed PeriodTotal objects, so accumulation
     * restarts at 0.0. atualizadoEm is left unchanged.
     */
    public void reset() {

        hoje = new PeriodTotal();
        ontem = new PeriodTotal();
        ontem_referencia = new PeriodTotal();
        semana = new PeriodTotal();
        semana_referencia = new PeriodTotal();
        semanaPassada = new PeriodTotal();
        mes = new PeriodTotal();
        mes_referencia = new PeriodTotal();
        mesPassado = new PeriodTotal();
        ano = new PeriodTotal();
        todoPeriodo = new PeriodTotal();
    }
}
