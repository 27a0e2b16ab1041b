/*
 * Lists clients in a RecyclerView and routes row taps to detail screens or a deletion flow.
 * afterViews builds the row listener, wires a ClientListAdapter to the fragment's own clients
 * list, and starts the first load through ClientLoader. Each load ends in showClients, which
 * refills that shared list in place and notifies the adapter. Row taps reach the listener:
 * deleteMode true leads through two question dialogs to removal and a reload by name, false opens
 * a per-row popup menu. onViewAction reloads in a chosen order, and onAction opens the
 * registration screen with no client id.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ClientListFragment extends BaseMenuFragment implements ClientListActions, ViewActionListener {
    private ClientLoader presenter;
    RecyclerView recyclerView;
    /**
     * The same instance is handed to the adapter, so showClients clears and refills it rather than
     * replacing it; a new list object would never reach the adapter.
     */
    private List<Client> clients = new ArrayList<>();
    /**
     * Kept so the menu from a previous row tap can be dismissed before a new one opens, leaving at
     * most one row menu on screen.
     */
    private PopupMenu popupMenu;
    /**
     * Built in afterViews and given to the adapter, which calls it with deleteMode true from a
     * row's delete icon and false from a plain row tap.
     */
    private ClientActionListener listener;

    public interface ClientActionListener {
        /**
         * deleteMode selects between the deletion dialogs and the navigation popup; view is the
         * tapped view and anchors the popup.
         */
        void onAction(Client client, View view, boolean deleteMode);
    }

    public static ClientListFragment newInstance() {
        return ClientListFragmentInjected.builder().build();
    }

    /**
     * Runs from ClientListFragmentInjected.onViewChanged only after recyclerView has been assigned, so
     * recyclerView is non-null here.
     */
    void afterViews() {

        listener = new ClientActionListener() {
            @Override
            public void onAction(final Client client, final View view, final boolean deleteMode) {
                // Both modes go through this help-tip helper first; the branch below runs only
                // from the click callback handed to it.
                ConfirmDialogHelper.mostrarDialogoConfirmacao(getActivity(), R.drawable.ic_delete, R.string.dica_excluir_cliente, "ManicureAppPrefs",
                        HelpTipKey.DICA_EXCLUIR_CLIENTE.name(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (deleteMode) {
                                    // Deletion needs two confirmations in a row,
                                    // confirmar_excluir_cliente and then
                                    // confirmar_excluir_cliente_definitivo, before removerCliente
                                    // is called.
                                    DialogUtils.showQuestionMessage(getActivity(), getString(R.string.confirmar_excluir_cliente, client.nome), new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Qualified with ClientListFragment.this: the string
                                            // comes from the fragment, not the enclosing callback.
                                            DialogUtils.showQuestionMessage(getActivity(), ClientListFragment.this.getString(R.string.confirmar_excluir_cliente_definitivo, client.nome), new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    ClienteManager.removerCliente(getActivity(), client.id, new ClienteManager.OnDone() {
                                                        @Override
                                                        public void executar() {
                                                            // After removal the list is reloaded sorted by name,
                                                            // whatever order the user had chosen before.
                                                            loadClients(ClientField.Nome);
                                                        }
                                                    });
                                                }
                                            }, null);
                                        }
                                    }, null);
                                } else {
                                    // Closes any menu still open from an earlier tap before
                                    // replacing the reference.
                                    if (popupMenu != null) {
                                        popupMenu.dismiss();
                                    }

                                    // Anchored to the tapped view so the menu opens next to that
                                    // row.
                                    popupMenu = new PopupMenu(getActivity(), view);
                                    popupMenu.inflate(R.menu.menu_cliente);
                                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            // Each entry opens a screen for this client's id
                                            // (payments also get the name); an unknown id returns
                                            // false so the click is not consumed.
                                            switch (item.getItemId()) {
                                                case R.id.menu_history:
                                                    replaceFragmentNamed(HistoryFragmentInjected.newInstance(client.id), "fragment_historico", true);
                                                    return true;
                                                case R.id.menu_payments:
                                                    replaceFragmentNamed(ClientPaymentsFragment.newInstance(client.id, client.nome), "fragment_pagamento", true);
                                                    return true;
                                                case R.id.menu_edit:
                                                    replaceFragmentNamed(CadastroClienteFragment.newInstance(client.id), "fragment_cadastro_cliente", true);
                                                    return true;
                                            }
                                            return false;
                                        }
                                    });
                                    popupMenu.show();
                                }
                            }
                        });
            }
        };

        // Tells the RecyclerView its own size does not depend on adapter contents, so content
        // changes need no relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new ClientListAdapter(clients, listener));

        // The presenter is created only after the adapter is attached, so the first result arrives
        // into a ready list; the initial order is by name.
        presenter = new ClientLoader(getActivity());
        loadClients(ClientField.Nome);

    }

    private void loadClients(final ClientField field) {
        // The query is asynchronous; field is captured so the ordering requested at call time is
        // applied when the result arrives.
        presenter.getListOrdered(new QueryCallback<Client>() {
            @Override
            public void onResult(List<Client> list) {
                showClients(list, field);
            }
        });
    }

    /**
     * Returns without change when getView() is null. Null entries and entries with a null id are dropped
     * and logged. If sorting throws, the list is still shown in the order received. Any other
     * exception is swallowed.
     */
    private void showClients(List<Client> list, ClientField clientField) {

        try {
            if (getView() == null) return;

            // Clearing and notifying first means that if a later step throws and is swallowed, the
            // screen shows an empty list rather than stale rows.
            clients.clear();
            recyclerView.getAdapter().notifyDataSetChanged();

            if (list != null) {

                try {

                    // Sorts the received list in place before it is copied into clients, so the
                    // copy keeps the sorted order.
                    AppointmentSorter.sortClients(list, clientField);

                } catch (Exception ex) {
                    Logger.log("Falha ordenação cliente: " + ex.getMessage() + ", user: " + FirebaseAuth.getInstance().getCurrentUser().getEmail());
                }

                for (Client client : list) {
                    // Example: a result of [A, null, B with id null] leaves only A in clients,
                    // with one log line for each dropped entry.
                    if (client == null || client.id == null) {
                        try {
                            Logger.log("Cadastro Cliente ID null, user: " + FirebaseAuth.getInstance().getCurrentUser().getEmail());
                        } catch (Exception e) {
                        }
                    } else {
                        clients.add(client);
                    }
                }
            }

            // Second notification, after the refill, makes the adapter rebind to the new contents.
            recyclerView.getAdapter().notifyDataSetChanged();

            // With 0 clients the "no client" tip is shown, with 6 or more the client tip is shown,
            // and with 1 to 5 no tip appears.
            if (clients == null || clients.isEmpty()) {
                ConfirmDialogHelper.mostrarDialogo(getActivity(), R.drawable.ic_person_add, R.string.dica_nenhum_cliente, "ManicureAppPrefs",
                        HelpTipKey.DICA_NENHUM_CLIENTE_CADASTRADO.name());
            } else if (clients.size() > 5) {
                ConfirmDialogHelper.mostrarDialogo(getActivity(), R.drawable.ic_people, R.string.dica_cliente, "ManicureAppPrefs",
                        HelpTipKey.DICA_CLIENTE.name());
            }

        } catch (Exception e) {
        }

    }

    /**
     * Subscriptions are cancelled in onDetach(), onDestroy() and onDestroyView() so no result arrives later. presenter is
     * null until afterViews has run.
     */
    @Override
    public void onDetach() {
        // Dropped here; the adapter keeps the reference it received in afterViews.
        listener = null;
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

    @Override
    public int getMenuLayout() {
        // Supplies the options menu resource used by the base menu fragment.
        return R.menu.menu_clientes;
    }

    @Override
    public void onViewAction(View view) {
        // A fresh menu per call; each option reloads from the presenter with a new order rather
        // than re-sorting the list already shown.
        final PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.order_by_name:
                        loadClients(ClientField.Nome);
                        return true;
                    case R.id.order_by_schedule:
                        loadClients(ClientField.Agenda);
                        return true;
                    case R.id.order_by_balance:
                        loadClients(ClientField.Saldo);
                        return true;
                }
                return false;
            }
        });
        popupMenu.inflate(R.menu.menu_ordenar);
        popupMenu.show();
    }

    @Override
    public void onAction() {
        // A null id, unlike the edit entry in the row menu, opens the registration screen without
        // an existing client.
        replaceFragmentNamed(CadastroClienteFragment.newInstance(null), "fragment_cadastro_cliente", true);
    }

}
