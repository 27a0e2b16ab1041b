/*
 * Runs the managers, calculators and repositories the screens use, against data seeded with Seed
 * under a user signed in before every test. Each test calls a manager, then idles the main looper
 * so its queued writes and callbacks finish. It then reads the result back with one or all on a
 * loader or repository. Balances, history, earnings and query callbacks are checked with worked
 * amounts, so a change in the arithmetic shows up as a wrong number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Seed.*;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The managers on the local database stand-in, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    private Context app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // Signing in and idling before each test means a user is already present when any manager
        // runs.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("u1|Ana|ana@test|", null));
        idle();
    }

    private static String kinds(List<ServiceRecord> history) {
        StringBuilder sb = new StringBuilder();
        // Each record becomes the first letter of its tipo followed by its paid amount as an
        // integer, or by nothing when valorPago is null. A0P30, for example, is an attendance
        // paying 0 followed by a payment of 30.
        for (ServiceRecord r : history) sb.append(r.tipo.charAt(0)).append(r.valorPago == null ? "" : r.valorPago.intValue());
        return sb.toString();
    }

    @Test
    public void balanceIsRebuiltFromAttendancesAndPaymentsInTimeOrder() {
        // The stored balance of 999 must be discarded by the rebuild, not added to.
        Client c = client(app, "c1", 999);
        attendance(app, "a1", c, hoursFromNow(-50), "NaoPago", 50, 0);
        payment(app, "p1", "c1", 30, hoursFromNow(-40));
        attendance(app, "a2", c, hoursFromNow(-30), "Pago", 40, 60);
        attendance(app, "a3", c, hoursFromNow(-20), "Pendente", 45, 0);
        payment(app, "p2", "c1", 5, hoursFromNow(-10));

        // The rebuilt balance of 5 matches a1 -50, p1 +30, a2 +20 (60 paid on 40) and p2 +5. The
        // pending a3 is left out of both the balance and the history.
        AtendimentoManager.recalcularSaldoCliente(app, "c1");
        idle();

        assertEquals(5.0, one(new ClientLoader(app, "c1")).saldo, 0.001);
        List<ServiceRecord> history = all(new HistoricoRepository(app, "c1", "historico"));
        assertEquals("A0P30A60P5", kinds(history));
    }

    @Test
    public void settlingChargesTheClientAndRecordsHistoryAndEarnings() {
        Client paying = client(app, "c1", 10);
        Client owing = client(app, "c2", 0);
        AppointmentPayment paid = attendance(app, "a1", paying, hoursFromNow(-2), "Pendente", 50, 0);
        AppointmentPayment unpaid = attendance(app, "a2", owing, hoursFromNow(-1), "Pendente", 35, 0);

        // The paid settlement gives 10 + 30 paid - 50 charged = -10; the unpaid one gives 0 - 35 =
        // -35 and leaves status NaoPago.
        AtendimentoManager.apurarAtendimento(app, paid, 50.0, 30.0, true);
        AtendimentoManager.apurarAtendimento(app, unpaid, 35.0, 0.0, false);
        idle();

        assertEquals(-10.0, one(new ClientLoader(app, "c1")).saldo, 0.001);
        assertEquals(-35.0, one(new ClientLoader(app, "c2")).saldo, 0.001);
        AppointmentPayment stored = one(new AtendimentoRepository(app, "a1"));
        assertEquals("Pago", stored.status);
        assertTrue(stored.apurado);
        // Settling also marks the linked appointment Compareceu and the attendance apurado.
        assertEquals("Compareceu", one(new AppointmentLoader(app, paid.agendamento.id)).status);
        assertEquals("NaoPago", one(new AtendimentoRepository(app, "a2")).status);
        assertEquals("A30", kinds(all(new HistoricoRepository(app, "c1", "historico"))));
        EarningsSummary realizado = one(new GanhosRepository(app, "realizado"));
        // Realized earnings take both charges, 50 + 35 = 85, whether or not they were paid.
        assertEquals(85.0, realizado.todoPeriodo.valor, 0.001);
    }

    @Test
    public void anAppointmentCreatesItsAttendanceAndBecomesTheNextOne() {
        Client c = client(app, "c1", 0);
        Date start = new Date(hoursFromNow(24));
        Appointment a = AppointmentScheduler.createAppointment(app, start, new Date(hoursFromNow(25)), null,
                true, true, c, true, null);
        idle();

        // The new appointment is Pendente, gets exactly one attendance pointing at it, and becomes
        // the client's next appointment.
        assertEquals("Pendente", one(new AppointmentLoader(app, a.id)).status);
        List<AppointmentPayment> attendances = all(new AtendimentoRepository(app));
        assertEquals(1, attendances.size());
        assertEquals(a.id, attendances.get(0).idAgendamento);
        assertEquals(60.0, attendances.get(0).valor, 0.001);
        assertEquals(a.id, one(new ClientLoader(app, "c1")).proximoAgendamento.id);
    }

    @Test
    public void removingAClientRemovesEverythingItOwns() {
        Client c = client(app, "c1", 0);
        client(app, "c2", 0);
        AppointmentScheduler.createAppointment(app, new Date(hoursFromNow(24)), new Date(hoursFromNow(25)), null,
                false, true, c, true, null);
        payment(app, "p1", "c1", 20, hoursFromNow(-1));
        HistoricoManager.registrarPagamentoAvulso(app, "c1", 20.0);
        idle();
        final boolean[] done = {false};

        // The callback fires once removal finishes: the client's appointments, attendances,
        // payments and history are all gone, while c2 stays.
        ClienteManager.removerCliente(app, "c1", () -> done[0] = true);
        idle();

        assertTrue(done[0]);
        assertNull(one(new ClientLoader(app, "c1")));
        assertNotNull(one(new ClientLoader(app, "c2")));
        assertEquals(0, all(new AppointmentLoader(app)).size());
        assertEquals(0, all(new AtendimentoRepository(app)).size());
        assertEquals(0, all(new DataRepository(app)).size());
        assertEquals(0, all(new HistoricoRepository(app, "c1", "historico")).size());
    }

    @Test
    public void earningsPerPeriodLetACreditCoverUnpaidAttendances() {
        Client c = client(app, "c1", 0);
        payment(app, "p1", "c1", 80, hoursFromNow(-5));
        long now = System.currentTimeMillis();
        attendance(app, "a1", c, now + 60_000L, "NaoPago", 50, 0);
        attendance(app, "a2", c, now + 60_000L, "NaoPago", 50, 0);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        attendance(app, "a3", client(app, "c2", 0), lastYear.getTimeInMillis(), "Pago", 40, 40);

        // Today's two unpaid 50s make 100 realized, and the 80 credit covers part of that, leaving
        // 20 pending. The year total keeps only today's 100, because the 40 is a year old, while
        // the all-time total is 140.
        GanhosCalculator.apurarGanhos(app, null);
        idle();

        EarningsSummary pendente = one(new GanhosRepository(app, "pendente"));
        EarningsSummary realizado = one(new GanhosRepository(app, "realizado"));
        assertEquals(20.0, pendente.hoje.valor, 0.001);
        assertEquals(100.0, realizado.hoje.valor, 0.001);
        assertEquals(100.0, realizado.ano.valor, 0.001);
        assertEquals(140.0, realizado.todoPeriodo.valor, 0.001);
        // Both of today's attendances are counted under the MAO service.
        assertEquals(2L, (long) realizado.hoje.servicos.get("MAO").qtde);
    }

    @Test
    public void queriesByChildValueAndRangeAndALiveListener() {
        Client c = client(app, "c1", 0);
        final Date from = new Date(hoursFromNow(24));
        AppointmentScheduler.createAppointment(app, from, new Date(hoursFromNow(25)), null, false, true, c, false, null);
        AppointmentScheduler.createAppointment(app, new Date(hoursFromNow(24 * 40)), new Date(hoursFromNow(24 * 40 + 1)),
                null, false, true, c, false, null);
        idle();
        final List<Object> seen = new ArrayList<>();
        // Only the appointment a day ahead lies in the range, not the one forty days out, so the
        // range callback sees 1.
        new AppointmentLoader(app).queryByStartRange(from, new Date(hoursFromNow(48)), new QueryCallback<Appointment>() {
            @Override
            public void onDateRange(Date start, Date end, List<Appointment> items) {
                seen.add(start);
                seen.add(items.size());
            }
        });
        // Both created appointments gave c1 an attendance, so this query sees 2.
        new AtendimentoRepository(app).queryByClientId("c1", new QueryCallback<AppointmentPayment>() {
            @Override
            public void onResult(List<AppointmentPayment> items) {
                seen.add(items.size());
            }
        });
        DataRepository live = new DataRepository(app) {
            @Override
            public void onResult(List<ClientPayment> items) {
                seen.add("live " + items.size());
            }
        };
        // The live listener reports 0 at once and 1 after the first payment; after cancel it
        // reports nothing, so the second payment adds no entry.
        live.queryByClientIdWithoutCallback("c1");
        idle();
        payment(app, "p1", "c1", 10, hoursFromNow(0));
        live.cancel();
        payment(app, "p2", "c1", 10, hoursFromNow(0));

        assertEquals("[" + from + ", 1, 2, live 0, live 1]", seen.toString());
    }

    @Test
    public void theReferenceDayForYesterdayIsTheDayEightDaysAgo() {
        Client c = client(app, "c1", 0);
        for (int daysAgo = 7; daysAgo <= 9; daysAgo++) {
            Calendar noon = Calendar.getInstance();
            noon.add(Calendar.DAY_OF_MONTH, -daysAgo);
            noon.set(Calendar.HOUR_OF_DAY, 12);
            attendance(app, "a" + daysAgo, c, noon.getTimeInMillis() + 60_000L, "Pago", daysAgo, daysAgo);
        }

        GanhosCalculator.apurarGanhos(app, null);
        idle();

        // The attendances 7, 8 and 9 days ago are each valued at their days-ago count, and the
        // yesterday reference reads 8: the day one week before yesterday.
        assertEquals(8.0, one(new GanhosRepository(app, "realizado")).ontem_referencia.valor, 0.001);
    }
}
