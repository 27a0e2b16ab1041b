/*
 * Firebase-mapped payment tied to a client and an appointment, holding the amount due, the amount
 * paid, a status and an apurado flag.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AppointmentPayment {
    public String id;
    public String clienteId;
    public String idAgendamento;

    public Appointment agendamento;
    public String status;
    public Double valorPago;
    public boolean apurado;
    public Double valor;
}
