/*
 * Binds the inherited repository to the Appointment type and the strings "agenda" and
 * "agendamentos". Its lookups pass a fixed child key plus the caller's bounds or value to
 * inherited query methods, always with NodeType.ListNode. Methods taking a QueryCallback hand it
 * on; findByStartRange passes none.
 */
package unnamed;

import android.content.Context;

public class AppointmentLoader extends FirebaseRepository<Appointment> {
    public AppointmentLoader(Context context) {
        super(context,Appointment.class, "agenda","agendamentos");
    }

    /**
     * Any databases given are forwarded after the two fixed strings.
     */
    public AppointmentLoader(Context context,String... databases){
        super(context,Appointment.class, "agenda","agendamentos",databases);
    }

    /**
     * Same key as queryByStartRange, but it calls the Default range variant, which takes no
     * callback.
     */
    public void findByStartRange(Object from,Object to){
        getByChildRangeDefault("dataHoraInicio",from,to,NodeType.ListNode);
    }

    public void queryByStartRange(Object from, Object to,QueryCallback<Appointment> queryCallback) {
        getByChildRangeOrdered("dataHoraInicio", from, to, NodeType.ListNode, queryCallback);
    }

    public void queryByClientId(Object id, QueryCallback<Appointment> queryCallback) {
        getByChildValue("clienteId", id, NodeType.ListNode, queryCallback);
    }

    public void queryByFixedDateRange(Object from, Object to, QueryCallback<Appointment> queryCallback) {
        getByChildRange("idxAgendamentoFixoData", from, to, NodeType.ListNode, queryCallback);
    }

    public void queryByClientDateRange(Object from, Object to, QueryCallback<Appointment> queryCallback) {
        getByChildRange("idxClienteData", from, to, NodeType.ListNode, queryCallback);
    }
}
