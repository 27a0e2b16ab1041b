/*
 * Binds the inherited repository to AppointmentPayment with "atendimento" and "atendimentos". It
 * wraps inherited lookups keyed on idAgendamento, clienteId and status, each with
 * NodeType.ListNode.
 */
package unnamed;

import android.content.Context;

public class AtendimentoRepository extends FirebaseRepository<AppointmentPayment> {
    public AtendimentoRepository(Context context) {
        super(context,AppointmentPayment.class, "atendimento","atendimentos");
    }

    public AtendimentoRepository(Context context, String... databases) {
        super(context,AppointmentPayment.class, "atendimento","atendimentos", databases);
    }

    public void queryByAppointmentId(Object id, QueryCallback<AppointmentPayment> queryCallback) {
        getByChildValue("idAgendamento", id, NodeType.ListNode, queryCallback);
    }

    /**
     * Differs from queryByAppointmentId only in calling the Ordered variant for the same key.
     */
    public void queryByAppointmentIdAll(Object id, QueryCallback<AppointmentPayment> queryCallback) {
        getByChildValueOrdered("idAgendamento", id, NodeType.ListNode, queryCallback);
    }

    public void queryByClientId(Object id, QueryCallback<AppointmentPayment> queryCallback) {
        getByChildValue("clienteId", id, NodeType.ListNode, queryCallback);
    }

    /**
     * Takes no callback; limitToLast goes unchanged to the limited Default lookup.
     */
    public void queryByStatus(Object value,int limitToLast){
        getByChildValueLimitedDefault("status",value,NodeType.ListNode,limitToLast);
    }

}
