/*
 * Builds clients, attendances and payments for tests, saves each through its repository, and reads
 * records back through a repository's loadOne or loadAll callbacks. After every save or load,
 * idle() runs what is queued on Robolectric's main looper, so work the call posted there has run
 * before the helper returns. Callbacks that arrive later are not seen.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/**
 * Data for the tests, written and read through the app's own repositories.
 */
public class Seed {

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static long hoursFromNow(int hours) {
        // The int is widened to long before multiplying, so large hour counts don't overflow; -2
        // gives two hours ago.
        return System.currentTimeMillis() + hours * 3600_000L;
    }

    public static Client client(Context app, String id, double saldo) {
        Client c = new Client();
        c.id = id;
        c.nome = "Cliente " + id;
        c.valorMao = 30.0;
        c.valorPe = 35.0;
        c.valorPeMao = 60.0;
        c.saldo = saldo;
        new ClientLoader(app).save(id, c);
        idle();
        return c;
    }

    public static AppointmentPayment attendance(Context app, String id, Client c, long end, String status, double valor, double pago) {
        AppointmentPayment ap = new AppointmentPayment();
        ap.id = id;
        ap.clienteId = c.id;
        ap.idAgendamento = "ag" + id;
        ap.status = status;
        // Any status but "Pendente", null included, marks the attendance as settled.
        ap.apurado = !"Pendente".equals(status);
        ap.valor = valor;
        ap.valorPago = pago;
        ap.agendamento = new Appointment();
        ap.agendamento.id = ap.idAgendamento;
        // The start is one minute before the end, both stored as millisecond text.
        ap.agendamento.dataHoraInicio = String.valueOf(end - 60_000L);
        ap.agendamento.dataHoraTermino = String.valueOf(end);
        ap.agendamento.mao = true;
        ap.agendamento.cliente = c;
        // The appointment stays "Pendente" whatever status the attendance was given.
        ap.agendamento.status = "Pendente";
        new AtendimentoRepository(app).save(id, ap);
        idle();
        return ap;
    }

    public static void payment(Context app, String id, String clientId, double valor, long when) {
        ClientPayment p = new ClientPayment();
        p.id = id;
        p.clienteId = clientId;
        p.valorPago = valor;
        p.dataCriacao = when;
        new DataRepository(app).save(id, p);
        idle();
    }

    public static <T> T one(FirebaseRepository<T> repo) {
        final List<T> found = new ArrayList<>();
        repo.loadOne(new QueryCallback<T>() {
            @Override
            public void onItem(T item) {
                found.add(item);
            }
        });
        idle();
        // Throws IndexOutOfBoundsException if no item arrived while idling.
        return found.get(0);
    }

    public static <T> List<T> all(FirebaseRepository<T> repo) {
        final List<T> found = new ArrayList<>();
        repo.loadAll(new QueryCallback<T>() {
            @Override
            public void onResult(List<T> items) {
                found.addAll(items);
            }
        });
        idle();
        // Empty if onResult was not called while idling.
        return found;
    }

}
