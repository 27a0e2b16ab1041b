/*
 * Loads a client's history and shows it newest first. afterViews creates the adapter over an empty
 * list and starts a HistoricoRepository for clientId. Its onResult passes the loaded records to
 * showRecords. That method reorders the records, recomputes their balances, copies them into the
 * adapter's list, and shows a message when nothing was loaded.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class HistoryFragment extends BaseMenuFragment {

    /**
     * Set by HistoryFragmentInjected from the fragment arguments before afterViews runs. It stays
     * null when the argument is absent.
     */
    String clientId;

    RecyclerView recyclerView;

    private HistoricoRepository historyLoader;

    /**
     * Null until afterViews runs. After that it is the same list the adapter reads.
     */
    private List<ServiceRecord> records = null;

    void afterViews() {
        records = new ArrayList<ServiceRecord>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        recyclerView.setAdapter(new HistoryAdapter(records));

        // The anonymous subclass sends each result to showRecords.
        historyLoader = new HistoricoRepository(getActivity(), clientId, "historico") {
            @Override
            public void onResult(List<ServiceRecord> records) {
                showRecords(records);
            }
        };
        historyLoader.load();
    }

    private void showRecords(List<ServiceRecord> result){
        try {
            // Returns without changes if the view is already gone.
            if(getView() == null){
                return;
            }
            // Balances are recalculated in ascending order, then the list is shown in descending order
            AppointmentSorter.sortSchedulesByDate(result, true);
            HistoricoManager.recalcularSaldos(result);
            AppointmentSorter.sortSchedulesByDate(result, false);
            // Refills the adapter's own list instance rather than handing it a new one.
            records.clear();
            records.addAll(result);
            recyclerView.getAdapter().notifyDataSetChanged();
            // With no records, an alert appears and its button returns to the previous screen
            // through goBack.
            if (records == null || records.isEmpty()) {
                DialogUtils.showAlertDialogWithListener(getActivity(), R.string.message_historico_vazio, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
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
    public void onDetach() {
        if(historyLoader != null){
            historyLoader.detach();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if(historyLoader != null){
            historyLoader.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if(historyLoader != null){
            historyLoader.detach();
        }
        super.onDestroyView();
    }

    /**
     * The id goes under "cliente_id", the key HistoryFragmentInjected reads back in injectFragmentArguments.
     */
    public static HistoryFragment newInstance(String idCliente) {
        HistoryFragment frame = HistoryFragmentInjected.builder().arg("cliente_id", idCliente).build();
        return frame;
    }

}
