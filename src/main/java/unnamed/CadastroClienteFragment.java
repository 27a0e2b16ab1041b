/*
 * A form for creating or editing a client's name and five prices. With a clienteId argument,
 * afterViews loads that client into the form; without one, it loads the base price settings as
 * defaults. onAction validates the fields, copies them into cliente, checks new names for
 * duplicates and asks for confirmation. saveClient then updates or creates the record and goes
 * back. Loaders are cancelled on view destruction, detach and destroy.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Fragment to register or edit a client.
 * Use the {@link CadastroClienteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CadastroClienteFragment extends BaseMenuFragment implements ActionListener {

    /**
     * Non-null means edit mode. It decides which loader afterViews starts, whether onAction checks
     * for duplicates, and whether saveClient updates or saves.
     */
    String clienteId;
    EditText valorMao;
    EditText valorPe;
    EditText valorAdesivo;
    EditText valorTaxaDomicilio;
    EditText valorPeMao;
    EditText nomeEditText;
    /**
     * The loaded client in edit mode. onAction creates an empty one when none has been loaded.
     */
    private Client cliente;
    private ClientLoader clienteLoader;
    /**
     * Created only when clienteId is null, hence the null checks wherever it is cancelled.
     */
    private PriceSettingsRepository precoBaseLoader;

    public CadastroClienteFragment() {
    }

    public static CadastroClienteFragment newInstance(String clienteId) {
        return CadastroClienteFragmentBinder.builder().arg("clienteId", clienteId).build();
    }

    void afterViews() {
        CurrencyFieldSetter.setup(valorMao, 6);
        CurrencyFieldSetter.setup(valorPe, 6);
        CurrencyFieldSetter.setup(valorAdesivo, 6);
        CurrencyFieldSetter.setup(valorTaxaDomicilio, 6);
        CurrencyFieldSetter.setup(valorPeMao, 6);
        // Created in both modes, because onAction and saveClient use it for the name query, newId,
        // save and update.
        clienteLoader = new ClientLoader(getActivity()) {
            @Override
            public void onItem(Client item) {
                fillCliente(item);
            }
        };
        if (clienteId != null) {
            clienteLoader.loadById(clienteId);
        } else {
            this.precoBaseLoader = new PriceSettingsRepository(getActivity()) {

                @Override
                public void onItem(PriceSettings item) {
                    fillPrecoBase(item);
                }
            };
            this.precoBaseLoader.load();
        }
    }

    private void fillPrecoBase(PriceSettings precoBase) {
        try {
            if (getView() == null) return;
            // Non-null settings prefill all five prices and put the keyboard on the name field.
            // Null shows a confirmation dialog keyed by DICA_PRECO_BASE_NAO_INFORMADO, whose click
            // handler does nothing.
            if (precoBase != null) {
                CurrencyFieldSetter.setValue(valorMao, precoBase.valorMao);
                CurrencyFieldSetter.setValue(valorPe, precoBase.valorPe);
                CurrencyFieldSetter.setValue(valorPeMao, precoBase.valorPeMao);
                CurrencyFieldSetter.setValue(valorAdesivo, precoBase.valorAdesivo);
                CurrencyFieldSetter.setValue(valorTaxaDomicilio, precoBase.valorTaxaDomicilio);
                Log.d("CadastroClienteFragment", "precoBase is: " + precoBase);
                KeyboardUtils.showKeyboard(nomeEditText, getActivity());
            } else {
                ConfirmDialogHelper.mostrarDialogoConfirmacao(
                        getActivity(),
                        android.R.drawable.menu_frame,
                        R.string.erro_precobase_vazio,
                        "ManicureAppPrefs",
                        HelpTipKey.DICA_PRECO_BASE_NAO_INFORMADO.name(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            }
        } catch (Exception e) {
            // Nothing to do
        }
    }

    private void fillCliente(Client item) {
        try {
            if (getView() == null) return;
            // A null item leaves the form empty and cliente unchanged, so onAction later starts
            // from a new Client.
            if (item != null) {
                cliente = item;
                nomeEditText.setText(cliente.nome);
                CurrencyFieldSetter.setValue(valorMao, item.valorMao);
                CurrencyFieldSetter.setValue(valorPe, item.valorPe);
                CurrencyFieldSetter.setValue(valorPeMao, item.valorPeMao);
                CurrencyFieldSetter.setValue(valorAdesivo, item.valorAdesivo);
                CurrencyFieldSetter.setValue(valorTaxaDomicilio, item.valorTaxaDomicilio);
            }
        } catch (Exception e) {
            // Nothing to do
        }
    }

    /**
     * Called only from the confirmation dialogs. dataAtualizacao is the formatted millis string
     * parsed with Long.valueOf, which throws NumberFormatException if formatarMillis yields
     * anything but a plain integer.
     */
    private void saveClient() {
        final ProgressHelper progress = new ProgressHelper(getActivity());
        progress.show();
        String dataAtualizacao = DateUtils.formatarMillis(new Date());

        if (clienteId != null) {
            // Edit mode overwrites the id and the update timestamp, then sends the whole toMap
            // result as the update.
            cliente.id = clienteId;
            cliente.dataAtualizacao = Long.valueOf(dataAtualizacao);
            Map<String,Object> updates = cliente.toMap();
            clienteLoader.update(clienteId, updates, new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // Failures only pass their message to Logger.log. Nothing is shown to the user here.
                    Logger.log("Error cadastrar cliente:" + e.getMessage());
                }
            });
        } else {
            // Create mode takes a fresh id from the loader, starts the balance at 0 and records
            // the registration timestamp.
            String uid = clienteLoader.newId();
            cliente.id = uid;
            cliente.saldo = 0d;
            cliente.dataCadastro = Long.valueOf(dataAtualizacao);
            clienteLoader.save(uid, cliente, new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log("Error cadastrar cliente:" + e.getMessage());
                }
            });
        }
        // Progress closes and the screen goes back right after update or save is called. The
        // observers run later and only log errors.
        progress.dismiss();
        goBack();
    }

    @Override
    public void onDetach() {
        if (clienteLoader != null)
            clienteLoader.cancel();
        if (precoBaseLoader != null)
            precoBaseLoader.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (clienteLoader != null)
            clienteLoader.cancel();
        if (precoBaseLoader != null)
            precoBaseLoader.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (clienteLoader != null)
            clienteLoader.cancel();
        if (precoBaseLoader != null)
            precoBaseLoader.cancel();
        super.onDestroyView();
    }

    @Override
    public void onAction() {
        // A client that was never loaded still gets an object to receive the form values.
        if (cliente == null) {
            cliente = new Client();
        }
        // Checks run in order: the name first, then any empty price field. Only the first failure
        // is shown.
        if (TextUtils.isEmpty(nomeEditText.getText())) {
            DialogUtils.showAlertDialog(getActivity(), R.string.campo_nome_obrigatorio);
        } else if (TextUtils.isEmpty(valorAdesivo.getText())
                || TextUtils.isEmpty(valorMao.getText())
                || TextUtils.isEmpty(valorPe.getText())
                || TextUtils.isEmpty(valorPeMao.getText())
                || TextUtils.isEmpty(valorTaxaDomicilio.getText())) {
            DialogUtils.showAlertDialog(getActivity(), R.string.campos_precos_obrigatorios);
        } else {
            // Values are copied into cliente before the duplicate check and before confirmation,
            // so a cancelled dialog still leaves them on the object.
            cliente.nome = nomeEditText.getText().toString().trim();
            cliente.valorAdesivo = MoneyFormatter.parse(valorAdesivo.getText().toString());
            cliente.valorMao = MoneyFormatter.parse(valorMao.getText().toString());
            cliente.valorPe = MoneyFormatter.parse(valorPe.getText().toString());
            cliente.valorPeMao = MoneyFormatter.parse(valorPeMao.getText().toString());
            cliente.valorTaxaDomicilio = MoneyFormatter.parse(valorTaxaDomicilio.getText().toString());

            if (clienteId == null) {
                // A new client may not reuse an existing name
                clienteLoader.queryByName(cliente.nome, new QueryCallback<Client>() {
                    @Override
                    public void onResult(List<Client> result) {
                        // Any client returned for the name blocks the save. What counts as a match
                        // is up to queryByName.
                        if (result != null && !result.isEmpty()) {
                            DialogUtils.showAlertDialog(getActivity(), R.string.cliente_cadastrado);
                        } else {
                            // clienteId is null in this branch, so the message is
                            // confirm_cadastrar_cliente.
                            DialogUtils.showQuestionDialog(getActivity(), (clienteId != null ? R.string.confirm_atualizar_cliente : R.string.confirm_cadastrar_cliente), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    CadastroClienteFragment.this.saveClient();
                                }
                            }, null);
                        }
                    }
                });
            } else {
                // clienteId is non-null here, so confirm_atualizar_cliente is shown and no
                // duplicate check runs.
                DialogUtils.showQuestionDialog(getActivity(), (clienteId != null ? R.string.confirm_atualizar_cliente : R.string.confirm_cadastrar_cliente), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        CadastroClienteFragment.this.saveClient();
                    }
                }, null);
            }
        }
    }
}
