/*
 * Builds the earnings list. afterViews connects the list to an EarningsAdapter and starts the
 * pending-totals load, and the realized-totals load starts inside its callback. loadValues then
 * turns both summaries into one EarningsItem per DateRangePreset and tells the adapter to redraw.
 * The items list is shared with the adapter and refilled in place. The host activity must
 * implement EarningsListener or onAttach throws, and notifyListener forwards to it. afterViews
 * runs only through EarningsFragmentInjected, which is what newInstance returns.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EarningsFragment extends BaseMenuFragment implements EarningsCallback {

    /**
     * Bound by the injected subclass before afterViews runs, and set to null again in its
     * onDestroyView.
     */
    RecyclerView recyclerView;

    TextView emptyMessage;

    /**
     * The host activity, set in onAttach and cleared in onDetach. notifyListener checks it for
     * null because it is empty outside that span.
     */
    private EarningsListener listener;
    /**
     * Both loaders are created in afterViews and stay null until then. For that reason each
     * lifecycle method checks them before calling detach.
     */
    private GanhosRepository pendenteLoader;
    private GanhosRepository realizadoLoader;
    /**
     * This same list instance is handed to the adapter in afterViews. loadValues refills it in
     * place instead of replacing it, so the adapter keeps seeing the current rows.
     */
    private List<EarningsItem> items = new ArrayList<EarningsItem>();

    void afterViews() {
        // getView() is not null here because afterViews runs only after the view has been created.
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        recyclerView.setAdapter(new EarningsAdapter(items));

        // The two repositories differ only in the string they receive. loadValues reads the first
        // result as the pending summary and the second as the realized one.
        pendenteLoader = new GanhosRepository(getActivity(), "pendente");
        realizadoLoader = new GanhosRepository(getActivity(), "realizado");
        // Loads the pending totals first, then the realized ones, and shows both together
        pendenteLoader.load(new QueryCallback<EarningsSummary>() {
            @Override
            public void onItem(EarningsSummary pendenteHoje) {
                // If either load never calls onItem, loadValues never runs and the list stays
                // empty.
                realizadoLoader.load(new QueryCallback<EarningsSummary>() {
                    @Override
                    public void onItem(EarningsSummary realizadoHoje) {
                        loadValues(pendenteHoje, realizadoHoje);
                    }
                });
            }
        });

        // Shows a tip dialog identified by the preferences name and the DICA_GANHOS key name. Its
        // click listener opens a second tip identified by DICA_GANHOS_APURAR.
        ConfirmDialogHelper.mostrarDialogoConfirmacao(getActivity(), R.drawable.ic_lightbulb, R.string.text_dica_ganhos,
                "ManicureAppPrefs", HelpTipKey.DICA_GANHOS.name(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfirmDialogHelper.mostrarDialogo(getActivity(), R.drawable.ic_lightbulb, R.string.text_dica_ganhos_apurar,
                                "ManicureAppPrefs", HelpTipKey.DICA_GANHOS_APURAR.name());
                    }
                });
    }

    private void loadValues(EarningsSummary pendente, EarningsSummary realizado) {
        try {
            // The callback can arrive after the view is destroyed, when recyclerView has already
            // been set to null. Returning here avoids touching it.
            if(getView() == null){
                return;
            }

            // Clears the list in place so the adapter keeps the same instance.
            items.clear();
            // One row per constant, in the declaration order of DateRangePreset.
            for(DateRangePreset period: DateRangePreset.values()){
                EarningsItem item = new EarningsItem();
                item.period = period;
                // currentValue comes from the pending summary, while previousValue and services
                // come from the realized one. Only ONTEM, ESTA_SEMANA and ESTE_MES set
                // referenceValue. The rest keep 0.0, so for them the adapter shows any nonzero
                // gain as 100% and any loss as 0%.
                switch (period){
                    case HOJE:{
                        item.currentValue = pendente.hoje.valor;
                        item.previousValue = realizado.hoje.valor;
                        item.services = realizado.hoje.servicos.values();
                        break;
                    }
                    case ONTEM:{
                        item.currentValue = pendente.ontem.valor;
                        item.previousValue = realizado.ontem.valor;
                        item.referenceValue = realizado.ontem_referencia.valor;
                        item.services = realizado.ontem.servicos.values();
                        break;
                    }
                    case ESTA_SEMANA:{
                        item.currentValue = pendente.semana.valor;
                        item.previousValue = realizado.semana.valor;
                        item.referenceValue = realizado.semana_referencia.valor;
                        item.services = realizado.semana.servicos.values();
                        break;
                    }
                    case SEMANA_PASSADA:{
                        item.currentValue = pendente.semanaPassada.valor;
                        item.previousValue = realizado.semanaPassada.valor;
                        item.services = realizado.semanaPassada.servicos.values();
                        break;
                    }
                    case ESTE_MES:{
                        item.currentValue = pendente.mes.valor;
                        item.previousValue = realizado.mes.valor;
                        item.referenceValue = realizado.mes_referencia.valor;
                        item.services = realizado.mes.servicos.values();
                        break;
                    }
                    case MES_PASSADO:{
                        item.currentValue = pendente.mesPassado.valor;
                        item.previousValue = realizado.mesPassado.valor;
                        item.services = realizado.mesPassado.servicos.values();
                        break;
                    }
                    case ANO:{
                        item.currentValue = pendente.ano.valor;
                        item.previousValue = realizado.ano.valor;
                        item.services = realizado.ano.servicos.values();
                        break;
                    }
                    case TODO_O_PERIODO:{
                        item.currentValue = pendente.todoPeriodo.valor;
                        item.previousValue = realizado.todoPeriodo.valor;
                        item.services = realizado.todoPeriodo.servicos.values();
                        break;
                    }
                }
                items.add(item);
            }

            // A single full refresh after all rows are added.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        catch(Exception ex){
            //ignore
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host activity does not implement EarningsListener.
        if (context instanceof EarningsListener) {
            listener = (EarningsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnGanhosListener");
        }
    }

    @Override
    public void onDetach() {
        if(realizadoLoader != null){
            realizadoLoader.detach();
        }
        if(pendenteLoader != null){
            pendenteLoader.detach();
        }
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if(realizadoLoader != null){
            realizadoLoader.detach();
        }
        if(pendenteLoader != null){
            pendenteLoader.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if(realizadoLoader != null){
            realizadoLoader.detach();
        }
        if(pendenteLoader != null){
            pendenteLoader.detach();
        }
        super.onDestroyView();
    }

    @Override
    public void notifyListener() {
        if (listener != null) {
            listener.onEarningsUpdated();
        }
    }

    /**
     * Data for one row. expanded starts false and is changed only by the adapter's expand and
     * collapse buttons.
     */
    public static class EarningsItem{
        public DateRangePreset period;
        public double currentValue;
        public double previousValue;
        public double referenceValue;
        public boolean expanded;
        public Collection<ServiceTotal> services;
    }

    public interface EarningsListener {
        void onEarningsUpdated();
    }

    public static EarningsFragment newInstance() {
        // Builds the injected subclass so that view binding, and through it afterViews, actually
        // runs.
        EarningsFragment fragment = EarningsFragmentInjected.builder().build();
        return fragment;
    }
}
