/*
 * Binds single rows of EarningsAdapter and ClientListAdapter against a themed parent and reads the
 * resulting views, with no RecyclerView or activity. bind calls the adapter the way a RecyclerView
 * would, create then bind for one position. Each call therefore yields a fresh row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The parent carries AppTheme, so row layouts inflate with the app's theme attributes.
     */
    private final FrameLayout parent = new FrameLayout(
            new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private static EarningsFragment.EarningsItem item(DateRangePreset period, double realized, double reference) {
        EarningsFragment.EarningsItem item = new EarningsFragment.EarningsItem();
        item.period = period;
        // The realized value goes into previousValue, which the card compares with referenceValue.
        item.previousValue = realized;
        item.referenceValue = reference;
        item.services = Collections.emptyList();
        return item;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <VH extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void earningsCardsCompareTheRealizedValueWithItsReference() {
        EarningsAdapter adapter = new EarningsAdapter(Arrays.asList(
                item(DateRangePreset.ONTEM, 150, 100), item(DateRangePreset.ESTA_SEMANA, 80, 100),
                item(DateRangePreset.ESTE_MES, 30, 0), item(DateRangePreset.HOJE, 30, 0)));
        // Realizing 150 against a reference of 100 shows a difference of 50,00 and ( 50% ); 80
        // against 100 shows ( -20% ) in red.
        View up = bind(adapter, 0);
        assertEquals("50,00", text(up, R.id.difference_text));
        assertEquals("( 50% )", text(up, R.id.percent_text));
        View down = bind(adapter, 1);
        assertEquals("( -20% )", text(down, R.id.percent_text));
        assertEquals(Color.RED, ((TextView) down.findViewById(R.id.percent_text)).getCurrentTextColor());
        // A zero reference with 30 realized shows ( 100% ), and the HOJE card hides its difference
        // row even with the same numbers.
        assertEquals("( 100% )", text(bind(adapter, 2), R.id.percent_text));
        assertEquals(View.GONE, bind(adapter, 3).findViewById(R.id.difference_row).getVisibility());
    }

    @Test
    public void aClientShowsOnlyHerOwnPendingFutureAppointment() {
        List<Client> clients = new ArrayList<>();
        // Each case is an id, a status and a timing. c1 is pending, an hour ahead and points to
        // her own id; c2 has status Desmarcou; c3 lies an hour in the past; c4 points at another
        // id. Only c1 may show the appointment row.
        String[][] cases = {{"c1", "Pendente", "1"}, {"c2", "Desmarcou", "1"}, {"c3", "Pendente", "-1"}, {"c4", "Pendente", "other"}};
        for (String[] c : cases) {
            Client client = new Client();
            client.id = c[0];
            client.nome = c[0];
            client.proximoAgendamento = new Appointment();
            client.proximoAgendamento.status = c[1];
            client.proximoAgendamento.cliente = new Client();
            client.proximoAgendamento.cliente.id = "other".equals(c[2]) ? "x" : c[0];
            long hours = "-1".equals(c[2]) ? -1 : 1;
            // Start times are epoch milliseconds written as strings, one hour either side of now.
            client.proximoAgendamento.dataHoraInicio = String.valueOf(System.currentTimeMillis() + hours * 3600_000L);
            clients.add(client);
        }
        ClientListAdapter adapter = new ClientListAdapter(clients, null);
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][0], i == 0 ? View.VISIBLE : View.GONE,
                    bind(adapter, i).findViewById(R.id.appointment_info).getVisibility());
        }
    }
}
