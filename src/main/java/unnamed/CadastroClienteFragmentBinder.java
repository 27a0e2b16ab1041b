package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Concrete subclass that binds the form fields and the "clienteId" argument. newInstance always
 * builds this type.
 */
public final class CadastroClienteFragmentBinder extends CadastroClienteFragment implements fcd, fce {
  private View rootView;

  private final fcf injector = new fcf();

  @Override
  public void a(Bundle icicle) {
    fcf previous = fcf.a(injector);
    // restoreState sets clienteId before super.a runs.
    inject(icicle);
    super.a(icicle);
    fcf.a(previous);
  }

  @Override
  public <T extends View> T d(int viewId) {
    // Returns null before the root view exists and after g().
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.a(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_cadastro_cliente, container, false);
    }
    return rootView;
  }

  @Override
  public void g() {
    // super.g() cancels the loaders before the field references are dropped.
    super.g();
    rootView = null;
    valorMao = null;
    valorPe = null;
    valorAdesivo = null;
    valorTaxaDomicilio = null;
    valorPeMao = null;
    nomeEditText = null;
  }

  private void inject(Bundle icicle) {
    fcf.a((fce) this);
    restoreState();
  }

  @Override
  public void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);
    injector.a((fcd) this);
  }

  public static Builder saveState() {
    return new Builder();
  }

  @Override
  public void a(fcd finder) {
    valorMao = (android.widget.EditText) finder.d(R.id.edittext_valor_mao);
    valorPe = (android.widget.EditText) finder.d(R.id.edittext_valor_pe);
    valorAdesivo = (android.widget.EditText) finder.d(R.id.edittext_valor_adesivo);
    valorTaxaDomicilio = (android.widget.EditText) finder.d(R.id.edittext_valor_taxa_domicilio);
    valorPeMao = (android.widget.EditText) finder.d(R.id.edittext_valor_pe_mao);
    nomeEditText = (android.widget.EditText) finder.d(R.id.cliente_nome);
    // hasActionMenu branches on clienteId and reads every field above, so it must come last.
    hasActionMenu();
  }

  private void restoreState() {
    Bundle args = i();
    if (args != null && args.containsKey("clienteId")) {
      // Without the argument clienteId stays null, and the form acts as a new-client registration.
      clienteId = args.getString("clienteId");
    }
  }

  public static class Builder extends fcc<Builder, CadastroClienteFragment> {
    public CadastroClienteFragment a() {
      CadastroClienteFragmentBinder fragment = new CadastroClienteFragmentBinder();
      fragment.g(a);
      return fragment;
    }
  }
}
