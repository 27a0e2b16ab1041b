package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a client's service and payment records. clientId comes from the "cliente_id" argument.
 */
public class HistoryFragment extends BaseMenuFragment {

    String clientId;

    RecyclerView recyclerView;

    private HistoricoRepository historyLoader;

    private List<ServiceRecord> records = null;

    /**
     * Runs after the recycler view is bound. records is created here and shared with the adapter,
     * so showRecords refills it rather than replacing it.
     */
    void hasActionMenu() {
        records = new ArrayList<ServiceRecord>();
        recyclerView.setLayoutManager(new LinearLayoutManager(v().getContext()));
        recyclerView.setAdapter(new HistoryAdapter(records));

        historyLoader = new HistoricoRepository(m(), clientId, "historico") {
            @Override
            public void onResult(List<ServiceRecord> records) {
                showRecords(records);
            }
        };
        historyLoader.load();
    }

    /**
     * Returns quietly if the view is gone, since the load can finish after teardown. When there
     * are no records, an alert is shown and confirming it leaves the screen.
     */
    private void showRecords(List<ServiceRecord> result){
        try {
            if(v() == null){
                return;
            }
            // Balances are recalculated in ascending order, then the list is shown in descending order
            AppointmentSorter.sortSchedulesByDate(result, true);
            HistoricoManager.recalcularSaldos(result);
            AppointmentSorter.sortSchedulesByDate(result, false);
            records.clear();
            records.addAll(result);
            recyclerView.getAdapter().e();
            if (records == null || records.isEmpty()) {
                DialogUtils.showAlertDialogWithListener(m(), R.string.message_historico_vazio, new pj.j() {
                    @Override
                    public void a(pj dialog, pf which) {
                        goBack();
                    }
                });
            }
        }
        catch(Exception ex){
            //ignore
        }
    }

    @Override
    public void d() {
        if(historyLoader != null){
            historyLoader.detach();
        }
        super.d();
    }

    @Override
    public void y() {
        if(historyLoader != null){
            historyLoader.detach();
        }
        super.y();
    }

    @Override
    public void g() {
        if(historyLoader != null){
            historyLoader.detach();
        }
        super.g();
    }

    /**
     * The id goes under "cliente_id", the key HistoryFragmentInjected reads back in restoreState.
     */
    public static HistoryFragment newInstance(String idCliente) {
        HistoryFragment frame = HistoryFragmentInjected.saveState().a("cliente_id", idCliente).a();
        return frame;
    }

}
