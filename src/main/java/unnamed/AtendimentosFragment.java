/*
 * Shows pending appointment payments in a RecyclerView. afterViews attaches an adapter over the
 * fragment's own list and starts a status query. Each result replaces the list's contents, sorted
 * by start and without items lacking an id, and then tells the adapter. The host activity must
 * implement OnAtendimentoInteractionListener, which both the adapter and ApurarAtendimentoFragment
 * use.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pending {@link AppointmentPayment} items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnAtendimentoInteractionListener}
 * interface.
 */
public class AtendimentosFragment extends BaseMenuFragment {
    RecyclerView recyclerView;
    TextView emptyView;
    private OnAtendimentoInteractionListener listener;
    private AtendimentoRepository carregador;
    /**
     * The same instance the adapter holds. atualizarLista mutates it instead of replacing it, so
     * the adapter sees each update.
     */
    private List<AppointmentPayment> atendimentos = new ArrayList<>();

    public AtendimentosFragment() {
    }

    public static AtendimentosFragment newInstance() {
        return AtendimentosFragmentBinder.builder().build();
    }

    public void afterViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        // The adapter gets listener as it is at this moment. Clearing the field in onDetach leaves
        // the adapter's own reference unchanged.
        recyclerView.setAdapter(new AtendimentoAdapter(atendimentos, listener));
        carregador = new AtendimentoRepository(getActivity()) {
            @Override
            public void onResult(List<AppointmentPayment> result) {
                atualizarLista(result);
            }
        };
        // Results arrive through onResult and go to atualizarLista.
        carregador.queryByStatus("Pendente", 1000);
    }

    private void atualizarLista(List<AppointmentPayment> result) {
        try {
            // Results that arrive after the view is gone are dropped without touching the list.
            if (getView() == null) return;
            atendimentos.clear();
            // The list is cleared first, so a null or empty result leaves it empty and the adapter
            // is still notified.
            if (result != null && !result.isEmpty()) {
                AppointmentSorter.sortAppointmentsByStart(result);
                for (AppointmentPayment atendimento : result) {
                    // Entries that are null or lack an id are skipped. The rest keep the order
                    // result has after sorting.
                    if (atendimento != null && atendimento.id != null) {
                        atendimentos.add(atendimento);
                    }
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            // Nothing to do
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAtendimentoInteractionListener) {
            listener = (OnAtendimentoInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnApurarAtendimentoInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        if (carregador != null)
            carregador.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (carregador != null)
            carregador.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (carregador != null)
            carregador.cancel();
        super.onDestroyView();
    }

    /**
     * Implemented by the host activity. It supplies label text to AtendimentoAdapter, receives row
     * clicks, and receives the confirmed settlement from ApurarAtendimentoFragment, where
     * valorDesconto is 0 for a settlement without a discount.
     */
    public interface OnAtendimentoInteractionListener {

        String getHoursLabel(int horas);

        String getDaysLabel(int dias);

        void onApurar(
                AppointmentPayment atendimento,
                Double valorApurado,
                Double valorDesconto,
                boolean isDesconto
        );

        void onItemClicked(View view, AppointmentPayment atendimento);
    }
}
