/*
 * Wires CadastroClienteFragment to fragment_cadastro_cliente. onCreate reads clienteId from the
 * arguments and registers this fragment with its own notifier. onViewCreated fires that notifier,
 * and onViewChanged then looks up the six edit fields and calls afterViews. onDestroyView lets the
 * parent cancel its loaders first and then drops every view reference.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CadastroClienteFragmentBinder extends CadastroClienteFragment implements HasViews, OnViewChangedListener {
  private View rootView;

  /**
   * Per-instance notifier. It is fired in onViewCreated, which leads to onViewChanged.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle icicle) {
    // The previous notifier is saved and restored once this fragment's registration is done.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    // injectFragmentArguments sets clienteId before super.onCreate runs.
    inject(icicle);
    super.onCreate(icicle);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    // Returns null before the root view exists and after onDestroyView().
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Used only when the parent returns no view. attachToRoot is false because the fragment
      // manager attaches it.
      rootView = inflater.inflate(R.layout.fragment_cadastro_cliente, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // super.onDestroyView() cancels the loaders before the field references are dropped.
    super.onDestroyView();
    rootView = null;
    valorMao = null;
    valorPe = null;
    valorAdesivo = null;
    valorTaxaDomicilio = null;
    valorPeMao = null;
    nomeEditText = null;
  }

  private void inject(Bundle icicle) {
    // The registration lands on injector because onCreate made it the current notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.notifyViewChanged(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    valorMao = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_valor_mao);
    valorPe = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_valor_pe);
    valorAdesivo = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_valor_adesivo);
    valorTaxaDomicilio = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_valor_taxa_domicilio);
    valorPeMao = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_valor_pe_mao);
    nomeEditText = (android.widget.EditText) finder.internalFindViewById(R.id.cliente_nome);
    // afterViews branches on clienteId and reads every field above, so it must come last.
    afterViews();
  }

  private void injectFragmentArguments() {
    Bundle args = getArguments();
    // Without the key, clienteId stays null and the form runs in create mode with base prices.
    if (args != null && args.containsKey("clienteId")) {
      clienteId = args.getString("clienteId");
    }
  }

  public static class Builder extends FragmentBuilder<Builder, CadastroClienteFragment> {
    public CadastroClienteFragment build() {
      // Instantiates the binder so argument injection and the view lookup run.
      CadastroClienteFragmentBinder fragment = new CadastroClienteFragmentBinder();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
