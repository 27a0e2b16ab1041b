/*
 * Sorts attendances, history records and clients with AppointmentSorter, on lists built in memory.
 * The helpers leave the appointment null when no time is given, which is the case the sorters must
 * drop or place last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointmentSorterTest {

    private static AppointmentPayment attendance(String id, Long start) {
        AppointmentPayment ap = new AppointmentPayment();
        ap.id = id;
        if (start != null) {
            ap.agendamento = new Appointment();
            ap.agendamento.dataHoraInicio = String.valueOf(start);
        }
        return ap;
    }

    private static Client client(String nome, Double saldo, Long proximo) {
        Client c = new Client();
        c.nome = nome;
        c.saldo = saldo;
        if (proximo != null) {
            c.proximoAgendamento = new Appointment();
            c.proximoAgendamento.dataHoraInicio = String.valueOf(proximo);
        }
        return c;
    }

    private static String names(List<Client> clients) {
        StringBuilder sb = new StringBuilder();
        for (Client c : clients) sb.append(c.nome).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void attendancesGoByStartNumericallyAndLoseTheOnesWithoutAppointment() {
        // The sort must remove both the null entry and the one without an appointment. Putting
        // 9000 before 10000 shows the times are compared as numbers, since as text 10000 would
        // come first.
        List<AppointmentPayment> list = new ArrayList<>(Arrays.asList(
                attendance("late", 10000L), null, attendance("none", null), attendance("early", 9000L)));
        AppointmentSorter.sortAppointmentsByStart(list);
        assertEquals(2, list.size());
        assertEquals("early", list.get(0).id);
        assertEquals("late", list.get(1).id);
    }

    @Test
    public void historyMixesStartTimesWithCreationTimes() {
        ServiceRecord service = new ServiceRecord();
        service.dataHoraInicio = "2000";
        ServiceRecord payment = new ServiceRecord();
        payment.dataCriacao = 1000L;
        List<ServiceRecord> list = new ArrayList<>(Arrays.asList(service, payment));
        // History mixes a service, ordered by its start string, with a payment, ordered by its
        // creation time. true sorts ascending, so the payment at 1000 leads the service at 2000;
        // false reverses that.
        AppointmentSorter.sortSchedulesByDate(list, true);
        assertEquals(payment, list.get(0));
        AppointmentSorter.sortSchedulesByDate(list, false);
        assertEquals(service, list.get(0));
    }

    @Test
    public void clientsSortByNameScheduleAndBalance() {
        List<Client> list = new ArrayList<>(Arrays.asList(
                client("Bia", -10.0, 500L), client("Ana", null, null), client("Carla", 5.0, 900L)));
        AppointmentSorter.sortClients(list, ClientField.Nome);
        assertEquals("Ana Bia Carla", names(list));
        // By schedule the latest appointment comes first, 900 before 500, and the client without
        // one goes last.
        AppointmentSorter.sortClients(list, ClientField.Agenda);
        assertEquals("Carla Bia Ana", names(list));
        // By balance the order runs -10, missing, 5, so a missing balance sorts between negative
        // and positive ones.
        AppointmentSorter.sortClients(list, ClientField.Saldo);
        assertEquals("Bia Ana Carla", names(list));
    }
}
