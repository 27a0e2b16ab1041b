/*
 * Firebase-mapped recurring schedule for a client: period type and repeat count as ints, a
 * description, a fixo flag, and day-of-week and day-of-month.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class RecurringAppointment {
    public String id;
    public String clienteId;
    public int tipoPeriodo;

    public int qtdeRepeticoes;
    public String descricao;

    public boolean fixo;
    public int diaDaSemana;
    public int diaDoMes;

}
