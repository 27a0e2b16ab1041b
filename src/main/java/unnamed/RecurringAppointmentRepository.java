/*
 * Binds the inherited repository to RecurringAppointment with "agenda_fixa" and "agendamentos",
 * the same second string as AppointmentLoader. The second constructor forwards any databases
 * given.
 */
package unnamed;

import android.content.Context;

public class RecurringAppointmentRepository extends FirebaseRepository<RecurringAppointment> {
    public RecurringAppointmentRepository(Context context) {
        super(context,RecurringAppointment.class,  "agenda_fixa","agendamentos");
    }

    public RecurringAppointmentRepository(Context context,String... databases){
        super(context,RecurringAppointment.class, "agenda_fixa","agendamentos",databases);
    }
}
