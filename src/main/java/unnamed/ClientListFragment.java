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

/**
 * Client list screen. Tapping a row opens a menu of history, payments and edit. The row's delete
 * icon asks for two confirmations before removing the client.
 */
public class ClientListFragment extends BaseMenuFragment implements ClientListActions, ViewActionListener {
    private ClientLoader presenter;
    RecyclerView recyclerView;
    /**
     * The same list instance goes to ClientListAdapter, which keeps the reference. showClients
     * therefore clears and refills it in place and must never replace it.
     */
    private List<Client> clients = new ArrayList<>();
    private PopupMenu popupMenu;
    private ClientActionListener listener;

    public interface ClientActionListener {
        void onAction(Client client, View view, boolean deleteMode);
    }

    public static ClientListFragment newInstance() {
        return ClientListFragmentInjected.restoreState().build();
    }

    /**
     * Runs from ClientListFragmentInjected.a(fcd) only after recyclerView has been assigned, so
     * recyclerView is non-null here.
     */
    void saveState() {

        // Built before the adapter because ClientListAdapter stores the listener it receives in a
        // final field. Assigning a new listener afterwards would not reach the adapter.
        listener = new ClientActionListener() {
            @Override
            public void onAction(final Client client, final View view, final boolean deleteMode) {
                // The tip dialog comes first; the delete or menu action runs only inside its click
                // callback.
                ConfirmDialogHelper.mostrarDialogoConfirmacao(m(), 2131165336, 2131558503, "ManicureAppPrefs",
                        DicaKey.DICA_EXCLUIR_CLIENTE.name(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The adapter's delete icon passes true; a plain row tap passes
                                // false.
                                if (deleteMode) {
                                    DialogUtils.showQuestionMessage(m(), a(2131558569, client.nome), new pj.j() {
                                        @Override
                                        public void a(pj dialog, pf which) {
                                            // Qualified with ClientListFragment.this because the
                                            // enclosing pj.j declares its own a(...). An
                                            // unqualified a(int, String) would resolve against
                                            // that class and fail to compile.
                                            DialogUtils.showQuestionMessage(m(), ClientListFragment.this.a(2131558570, client.nome), new pj.j() {
                                                @Override
                                                public void a(pj dialog, pf which) {
                                                    ClienteManager.removerCliente(m(), client.id, new ClienteManager.OnDone() {
                                                        @Override
                                                        public void executar() {
                                                            // After a removal the list is always reloaded sorted
                                                            // by name, whatever order was chosen before.
                                                            loadClients(ClientField.Nome);
                                                        }
                                                    });
                                                }
                                            }, null);
                                        }
                                    }, null);
                                } else {
                                    // Any earlier popup is dismissed so only one row menu is open
                                    // at a time.
                                    if (popupMenu != null) {
                                        popupMenu.dismiss();
                                    }

                                    popupMenu = new PopupMenu(m(), view);
                                    popupMenu.inflate(2131427338);
                                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            switch (item.getItemId()) {
                                                case R.id.menu_history:
                                                    replaceFragmentNamed(HistoryFragmentInjected.newInstance(client.id), "fragment_historico", true);
                                                    return true;
                                                case R.id.menu_payments:
                                                    replaceFragmentNamed(ClientPaymentsFragment_.newInstance(client.id, client.nome), "fragment_pagamento", true);
                                                    return true;
                                                case R.id.menu_edit:
                                                    replaceFragmentNamed(CadastroClienteFragment_.newInstance(client.id), "fragment_cadastro_cliente", true);
                                                    return true;
                                            }
                                            // Item ids not handled above fall through and report
                                            // the click as unconsumed.
                                            return false;
                                        }
                                    });
                                    popupMenu.show();
                                }
                            }
                        });
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new ClientListAdapter(clients, listener));

        presenter = new ClientLoader(m());
        // The first load is sorted by name.
        loadClients(ClientField.Nome);

    }

    /**
     * The sort field is captured and applied to each result that arrives, so every callback
     * re-sorts by the field of the call that requested it.
     */
    private void loadClients(final ClientField field) {
        presenter.getListOrdered(new QueryCallback<Client>() {
            @Override
            public void onResult(List<Client> list) {
                showClients(list, field);
            }
        });
    }

    /**
     * Returns without change when v() is null. Null entries and entries with a null id are dropped
     * and logged. If sorting throws, the list is still shown in the order received. Any other
     * exception is swallowed.
     */
    private void showClients(List<Client> list, ClientField clientField) {

        try {
            if (v() == null) return;

            clients.clear();
            recyclerView.getAdapter().e();

            if (list != null) {

                try {

                    // Sorts the received list itself, before filtering.
                    AppointmentSorter.sortClients(list, clientField);

                } catch (Exception ex) {
                    qb.a("Falha ordenação cliente: " + ex.getMessage() + ", user: " + FirebaseAuth.getInstance().a().i());
                }

                for (Client client : list) {
                    if (client == null || client.id == null) {
                        // Guarded on its own so a failure while building the log message skips
                        // only this entry, not the rest of the loop.
                        try {
                            qb.a("Cadastro Cliente ID null, user: " + FirebaseAuth.getInstance().a().i());
                        } catch (Exception e) {
                        }
                    } else {
                        clients.add(client);
                    }
                }
            }

            recyclerView.getAdapter().e();

            if (clients == null || clients.isEmpty()) {
                ConfirmDialogHelper.mostrarDialogo(m(), 2131165358, 2131558584, "ManicureAppPrefs",
                        DicaKey.DICA_NENHUM_CLIENTE_CADASTRADO.name());
            } else if (clients.size() > 5) {
                ConfirmDialogHelper.mostrarDialogo(m(), 2131165363, 2131558509, "ManicureAppPrefs",
                        DicaKey.DICA_CLIENTE.name());
            }

        } catch (Exception e) {
        }

    }

    /**
     * Subscriptions are cancelled in d(), y() and g() so no result arrives later. presenter is
     * null until saveState has run.
     */
    @Override
    public void d() {
        listener = null;
        if (presenter != null) presenter.cancelSubscriptions();
        super.d();
    }

    @Override
    public void y() {
        if (presenter != null) presenter.cancelSubscriptions();
        super.y();
    }

    @Override
    public void g() {
        if (presenter != null) presenter.cancelSubscriptions();
        super.g();
    }

    @Override
    public int getMenuLayout() {
        return 2131427332;
    }

    /**
     * Sort menu: each item reloads the list with a different ClientField.
     */
    @Override
    public void onViewAction(View view) {
        final PopupMenu popupMenu = new PopupMenu(m(), view);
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
        popupMenu.inflate(2131427342);
        popupMenu.show();
    }

    @Override
    public void openNewClient() {
        // A null id opens the registration screen for a new client.
        replaceFragmentNamed(CadastroClienteFragment_.newInstance((String) null), "fragment_cadastro_cliente", true);
    }

}
