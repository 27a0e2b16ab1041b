/*
 * Shows clients whose balance is below zero. afterViews attaches a DebtorsAdapter to the shared
 * clients list, then creates a ClientLoader subclass whose onNumericRange override delivers each
 * balance-range query result to showDebtors. showDebtors refilters and refills the list in place
 * before notifying the adapter.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DebtorsFragment extends BaseMenuFragment {
    private ClientLoader presenter;
    RecyclerView recyclerView;
    private List<Client> clients = new ArrayList<>();

    public static DebtorsFragment newInstance() {
        return DebtorsFragmentInjected.builder().build();
    }

    public void afterViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        recyclerView.setAdapter(new DebtorsAdapter(clients));
        // Results of queryByBalanceRange come back through this override, so no separate callback
        // object is passed to the query.
        presenter = new ClientLoader(getActivity()) {
            @Override
            public void onNumericRange(Double start, Double end, List<Client> list) {
                showDebtors(list);
            }
        };
        loadDebtors();
    }

    private void showDebtors(List<Client> list) {

        try {
            if (getView() == null) return;

            clients.clear();

            if (list != null) {
                for (Client client : list) {
                    if (client == null || client.id == null) continue;
                    // Filters again on the client side: a null saldo or a saldo of 0.0 or above is
                    // skipped even if the query returned it, so the adapter never sees a null
                    // balance.
                    if (client.saldo == null || client.saldo >= 0.0) continue;
                    clients.add(client);
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ex) {}

    }

    private void loadDebtors() {
        // Asks for balances from -9999999 up to 0; the third argument is passed through unchanged.
        presenter.queryByBalanceRange(-9999999d, 0d, 99);
    }

    @Override
    public void onDetach() {
        if (presenter != null) presenter.cancelSubscriptions();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.cancelSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.cancelSubscriptions();
        super.onDestroyView();
    }
}
