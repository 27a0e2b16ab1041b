/*
 * Robolectric tests for the client side of the app: settling pending attendances, the client list
 * with its sorting, edit and delete, the new-client form and its base prices, and a client's
 * history and payments. Each test seeds data through Seed, AppointmentScheduler or the
 * repositories and opens the main activity through AppDriver. It then acts on views, popup menus
 * and dialogs, and checks what is shown and what is stored, read back with loaders and
 * repositories. choose and menuAction come from AgendaJobsTest, while row, rows, text and
 * dialogText are local helpers. Money typed into the form fields is digits only and read as cents,
 * so "2500" is stored as 25.0 and shown as "25,00".
 */
package com.obnonor.manicure;

import static com.obnonor.manicure.AgendaJobsTest.choose;
import static com.obnonor.manicure.AgendaJobsTest.menuAction;
import static com.obnonor.manicure.AppDriver.answer;
import static com.obnonor.manicure.AppDriver.app;
import static com.obnonor.manicure.AppDriver.idle;
import static com.obnonor.manicure.AppDriver.layout;
import static com.obnonor.manicure.AppDriver.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Seed.all;
import static unnamed.Seed.client;
import static unnamed.Seed.hoursFromNow;
import static unnamed.Seed.one;
import static unnamed.Seed.payment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppointmentLoader;
import unnamed.AppointmentPayment;
import unnamed.AppointmentScheduler;
import unnamed.ApurarAtendimentoFragment;
import unnamed.AtendimentoRepository;
import unnamed.CadastroClienteFragment;
import unnamed.Client;
import unnamed.ClientLoader;
import unnamed.ClientPayment;
import unnamed.DataRepository;
import unnamed.HistoricoRepository;
import unnamed.HistoryFragment;
import unnamed.PriceSettings;
import unnamed.PriceSettingsRepository;
import unnamed.ServiceRecord;

@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    static View row(MainActivity_ main, int listId, int position) {
        // findViewByPosition returns null for a position with no row view, hence the layout first.
        layout(main);
        return ((RecyclerView) main.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    static int rows(MainActivity_ main, int listId) {
        // Counts adapter items, including rows not laid out on screen.
        return ((RecyclerView) main.findViewById(listId)).getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String dialogText() {
        // Content text of the latest dialog, which must be a MaterialDialog or the cast throws.
        return ((MaterialDialog) AppDriver.dialog()).getContentView().getText().toString();
    }

    @Test
    public void pendingAttendancesOpenTheSettleMenuOnlyForWhatHappened() {
        AppDriver.signIn();
        Client ana = client(app(), "c1", 0);
        // One booking 30 hours ahead and one that ended two hours ago; both are listed for
        // settling.
        AppointmentScheduler.createAppointment(app(), new Date(hoursFromNow(30)), new Date(hoursFromNow(31)), null, false, true, ana, true, null);
        AppointmentScheduler.createAppointment(app(), new Date(hoursFromNow(-3)), new Date(hoursFromNow(-2)), null, false, true, ana, false, null);
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_apurar);
        assertEquals(2, rows(main, R.id.recycler_view));
        // What happened says how long ago; what is still to come waits to be settled.
        assertFalse(main.getString(R.string.agendamento_a_apurar).equals(text(row(main, R.id.recycler_view, 0), R.id.status)));
        assertEquals(main.getString(R.string.agendamento_a_apurar), text(row(main, R.id.recycler_view, 1), R.id.status));

        row(main, R.id.recycler_view, 1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // For the row still waiting, the settle item is disabled; "desmarcou" marks it cancelled,
        // leaving one row and one appointment with status "Desmarcou".
        assertFalse(menu.getMenu().findItem(R.id.menu_apurar).isEnabled());
        choose(R.id.menu_desmarcou);
        answer(DialogAction.POSITIVE);
        assertEquals(1, rows(main, R.id.recycler_view));
        List<unnamed.Appointment> appointments = all(new AppointmentLoader(app()));
        int cancelled = 0;
        for (unnamed.Appointment a : appointments) if ("Desmarcou".equals(a.status)) cancelled++;
        assertEquals(1, cancelled);

        // Removing the preference makes the settle help tip appear again on the next row click;
        // ticking its checkbox and confirming stores it as turned off.
        main.getSharedPreferences("ManicureAppPrefs", 0).edit().remove("DICA_AGENDA_APURAR").commit();
        row(main, R.id.recycler_view, 0).performClick();
        android.support.v7.app.AlertDialog tip = (android.support.v7.app.AlertDialog) AppDriver.dialog();
        ((android.widget.CheckBox) tip.findViewById(R.id.confirm_dialog_ck_disable)).setChecked(true);
        tip.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // reset clears Robolectric's record of the latest dialog, so assertNull below proves the
        // second click showed no tip.
        org.robolectric.shadows.ShadowDialog.reset();
        row(main, R.id.recycler_view, 0).performClick();
        assertNull(AppDriver.dialog());
        // The row for what already happened has the settle item enabled, and choosing it opens
        // ApurarAtendimentoFragment.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_apurar).isEnabled());
        choose(R.id.menu_apurar);
        assertTrue(screen(main) instanceof ApurarAtendimentoFragment);
    }

    @Test
    public void settlingChargesTheValueAndTheExtraPathNeedsAnExtra() {
        AppDriver.signIn();
        // c1 starts with a balance of 10.
        Client ana = client(app(), "c1", 10);
        AppointmentScheduler.createAppointment(app(), new Date(hoursFromNow(-3)), new Date(hoursFromNow(-2)), null, false, true, ana, false, null);
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_apurar);
        row(main, R.id.recycler_view, 0).performClick();
        choose(R.id.menu_apurar);
        layout(main);
        // The settle form fills in the value as 30,00 and enables the plain settle button.
        assertEquals("30,00", ((EditText) main.findViewById(R.id.edittext_valor_apurado)).getText().toString());
        assertTrue(main.findViewById(R.id.button_apurar).isEnabled());

        // The discount path with no extra entered shows erro_valor_saldo and settles nothing.
        main.findViewById(R.id.button_apurar_com_desconto).performClick();
        assertEquals(main.getString(R.string.erro_valor_saldo), dialogText());
        answer(DialogAction.POSITIVE);

        ((EditText) main.findViewById(R.id.edittext_mao_valor_extra)).setText("4000");
        main.findViewById(R.id.button_apurar_com_desconto).performClick();
        answer(DialogAction.POSITIVE);

        AppointmentPayment settled = all(new AtendimentoRepository(app())).get(0);
        // After settling, the attendance is "Pago" with 40 paid, the appointment is "Compareceu",
        // one history entry exists and the settle list is empty.
        assertEquals("Pago", settled.status);
        assertEquals(40.0, settled.valorPago, 0.001);
        assertEquals(20.0, one(new ClientLoader(app(), "c1")).saldo, 0.001);
        assertEquals("Compareceu", all(new AppointmentLoader(app())).get(0).status);
        assertEquals(1, all(new HistoricoRepository(app(), "c1", "historico")).size());
        assertEquals(0, rows(main, R.id.recycler_view));
    }

    @Test
    public void settlingOneAppointmentKeepsTheClientsNextOne() {
        AppDriver.signIn();
        Client ana = client(app(), "c1", 0);
        AppointmentScheduler.createAppointment(app(), new Date(hoursFromNow(-3)), new Date(hoursFromNow(-2)), null, false, true, ana, false, null);
        // Only the past booking is settled; the one a week ahead should stay c1's next
        // appointment.
        unnamed.Appointment next = AppointmentScheduler.createAppointment(app(), new Date(hoursFromNow(7 * 24)), new Date(hoursFromNow(7 * 24 + 1)), null, false, true, ana, true, null);
        idle();
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_apurar);
        row(main, R.id.recycler_view, 0).performClick();
        choose(R.id.menu_apurar);
        layout(main);
        main.findViewById(R.id.button_apurar).performClick();
        answer(DialogAction.POSITIVE);

        // Settling leaves proximoAgendamento pointing at the later booking, and the client list
        // still shows the appointment info on c1's row.
        assertEquals(next.id, one(new ClientLoader(app(), "c1")).proximoAgendamento.id);
        AppDriver.navigate(main, R.id.nav_clientes);
        assertEquals(View.VISIBLE, row(main, R.id.clientes_recycler, 0).findViewById(R.id.appointment_info).getVisibility());
    }

    @Test
    public void theClientListSortsOpensTheRowMenuAndDeletesAfterTwoQuestions() {
        AppDriver.signIn();
        // Balances of -20, 35 and 0.
        client(app(), "c1", -20);
        client(app(), "c2", 35);
        client(app(), "c3", 0);
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_clientes);
        assertEquals(3, rows(main, R.id.clientes_recycler));
        View first = row(main, R.id.clientes_recycler, 0);
        assertEquals("Cliente c1", text(first, R.id.client_name));
        // In the default order c1 comes first, and its negative balance is drawn in red.
        assertEquals(Color.RED, ((TextView) first.findViewById(R.id.payment_balance)).getCurrentTextColor());

        menuAction(main, R.id.action_filter);
        // Ordered by balance the rows run c1 (-20), c3 (0), c2 (35), so c3 is at position 1 and c2
        // at position 2; a zero balance shows as "-".
        choose(R.id.order_by_balance);
        assertEquals("Cliente c3", text(row(main, R.id.clientes_recycler, 1), R.id.client_name));
        assertEquals("-", text(row(main, R.id.clientes_recycler, 1), R.id.payment_balance));

        row(main, R.id.clientes_recycler, 2).performClick();
        choose(R.id.menu_edit);
        assertTrue(screen(main) instanceof CadastroClienteFragment);
        // The edit screen receives the client's id under "clienteId".
        assertEquals("c2", screen(main).getArguments().getString("clienteId"));
        main.onBackPressed();
        idle();

        View c1 = row(main, R.id.clientes_recycler, 0);
        // A long click reveals the row's delete view; deleting asks two questions, both answered
        // positively, and then c1 is gone and two rows remain.
        c1.performLongClick();
        c1.findViewById(R.id.excluirComandoView).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        answer(DialogAction.POSITIVE);
        assertNull(one(new ClientLoader(app(), "c1")));
        assertEquals(2, rows(main, R.id.clientes_recycler));
    }

    @Test
    public void aNewClientStartsFromTheBasePricesAndNeedsAName() {
        AppDriver.signIn();
        // Base prices saved before the app opens; a new client's form starts from them.
        PriceSettings prices = new PriceSettings();
        prices.valorMao = 25;
        prices.valorPe = 30;
        prices.valorPeMao = 50;
        new PriceSettingsRepository(app()).save(prices, unnamed.ErrorCallbacks.criarCallbackDeErro(""));
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_clientes);
        // On the client list the group action opens the new-client form, whose edittext_valor_mao
        // field shows 25,00.
        menuAction(main, R.id.action_group);
        layout(main);
        assertEquals("25,00", ((EditText) main.findViewById(R.id.edittext_valor_mao)).getText().toString());

        // Saving with no name shows campo_nome_obrigatorio and stores nothing.
        menuAction(main, R.id.action_add);
        assertEquals(main.getString(R.string.campo_nome_obrigatorio), dialogText());
        answer(DialogAction.POSITIVE);

        ((EditText) main.findViewById(R.id.cliente_nome)).setText(" Carla ");
        menuAction(main, R.id.action_add);
        answer(DialogAction.POSITIVE);
        List<Client> clients = all(new ClientLoader(app()));
        assertEquals(1, clients.size());
        assertEquals("Carla", clients.get(0).nome);
        assertEquals(50.0, clients.get(0).valorPeMao, 0.001);
        assertEquals(0.0, clients.get(0).saldo, 0.001);

        AppDriver.navigate(main, R.id.nav_clientes);
        row(main, R.id.clientes_recycler, 0).performClick();
        choose(R.id.menu_edit);
        layout(main);
        ((EditText) main.findViewById(R.id.edittext_valor_mao)).setText("2800");
        menuAction(main, R.id.action_add);
        answer(DialogAction.POSITIVE);
        assertEquals(28.0, one(new ClientLoader(app(), clients.get(0).id)).valorMao, 0.001);
    }

    @Test
    public void historyShowsServicesAndPaymentsNewestFirstWithTheRunningBalance() {
        AppDriver.signIn();
        Client ana = client(app(), "c1", 0);
        // An unpaid attendance of 50, fifty hours ago, saved again with valorPago null so its paid
        // column shows "-".
        AppointmentPayment unpaid = unnamed.Seed.attendance(app(), "a1", ana, hoursFromNow(-50), "NaoPago", 50, 0);
        unpaid.valorPago = null;
        new AtendimentoRepository(app()).save("a1", unpaid);
        // A payment of 30, ten hours after the attendance; recalcularSaldoCliente brings the
        // stored balance in line before the app opens.
        payment(app(), "p1", "c1", 30, hoursFromNow(-40));
        unnamed.AtendimentoManager.recalcularSaldoCliente(app(), "c1");
        idle();
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_clientes);
        row(main, R.id.clientes_recycler, 0).performClick();
        choose(R.id.menu_history);
        assertTrue(screen(main) instanceof HistoryFragment);
        // Newest first, the payment row comes before the service row, and each row shows the
        // balance after it: -50 after the service, then -50 + 30 = -20 after the payment.
        assertEquals(2, rows(main, R.id.recycler_view));
        View payment = row(main, R.id.recycler_view, 0);
        assertEquals("30,00", text(payment, R.id.valor_pagto));
        assertEquals("-20,00", text(payment, R.id.saldo));
        View service = row(main, R.id.recycler_view, 1);
        assertEquals("50,00", text(service, R.id.valor_att));
        assertEquals("-", text(service, R.id.valor_pagto));
        assertEquals("-50,00", text(service, R.id.saldo));
    }

    @Test
    public void paymentsAreAddedEditedAndRemovedWithTheBalanceFollowing() {
        AppDriver.signIn();
        Client ana = client(app(), "c1", 0);
        // One unpaid attendance of 50 gives a starting balance of -50.
        unnamed.Seed.attendance(app(), "a1", ana, hoursFromNow(-50), "NaoPago", 50, 0);
        unnamed.AtendimentoManager.recalcularSaldoCliente(app(), "c1");
        MainActivity_ main = AppDriver.openMain().get();
        AppDriver.navigate(main, R.id.nav_clientes);
        row(main, R.id.clientes_recycler, 0).performClick();
        choose(R.id.menu_payments);

        // On the payments screen the group action opens the payment dialog tagged
        // "fragment_informar_pgto".
        menuAction(main, R.id.action_group);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("fragment_informar_pgto").getView();
        ((EditText) dialog.findViewById(R.id.valor_pago)).setText("2500");
        dialog.findViewById(R.id.confirm_button).performClick();
        answer(DialogAction.POSITIVE);
        // -50 + 25 = -25.
        assertEquals(-25.0, one(new ClientLoader(app(), "c1")).saldo, 0.001);
        assertEquals(1, rows(main, R.id.lista));
        assertEquals("25,00", text(row(main, R.id.lista, 0), R.id.valor_pago));

        row(main, R.id.lista, 0).performClick();
        choose(R.id.menu_editar_pagamento);
        // Editing reopens the same dialog for the existing payment; 40 replaces 25 rather than
        // adding to it, so one payment remains and the balance is -50 + 40 = -10.
        dialog = main.getSupportFragmentManager().findFragmentByTag("fragment_informar_pgto").getView();
        ((EditText) dialog.findViewById(R.id.valor_pago)).setText("4000");
        dialog.findViewById(R.id.confirm_button).performClick();
        answer(DialogAction.POSITIVE);
        List<ClientPayment> payments = all(new DataRepository(app()));
        assertEquals(1, payments.size());
        assertEquals(40.0, payments.get(0).valorPago, 0.001);
        assertEquals(-10.0, one(new ClientLoader(app(), "c1")).saldo, 0.001);

        row(main, R.id.lista, 0).performClick();
        choose(R.id.menu_remover_pagamento);
        answer(DialogAction.POSITIVE);
        // Removing the payment returns the balance to -50, while the history keeps its one service
        // entry.
        assertEquals(0, all(new DataRepository(app())).size());
        assertEquals(-50.0, one(new ClientLoader(app(), "c1")).saldo, 0.001);
        List<ServiceRecord> history = all(new HistoricoRepository(app(), "c1", "historico"));
        assertEquals(1, history.size());
    }
}
