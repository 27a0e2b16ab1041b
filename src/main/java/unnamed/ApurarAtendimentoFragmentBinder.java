package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Concrete subclass that binds the views and the "atendimentoId" argument. newInstance always
 * builds this type.
 */
public final class ApurarAtendimentoFragmentBinder extends ApurarAtendimentoFragment implements fcd, fce {
  private View rootView;

  private final fcf injector = new fcf();

  @Override
  public void a(Bundle icicle) {
    fcf previous = fcf.a(injector);
    // inject restores atendimentoId before super.a runs, and previous is handed back to fcf.a
    // afterwards.
    inject(icicle);
    super.a(icicle);
    fcf.a(previous);
  }

  @Override
  public <T extends View> T d(int viewId) {
    // Returns null before the root view exists and after g() clears it.
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The fragment_apurar layout is inflated only when the base class supplies no view.
    rootView = super.a(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_apurar, container, false);
    }
    return rootView;
  }

  @Override
  public void g() {
    // super.g() cancels the loaders first. Only then are the view references dropped, so late
    // callbacks see v() == null rather than stale views.
    super.g();
    rootView = null;
    valorPago = null;
    valorExtra = null;
    nomeCliente = null;
    saldo = null;
    botaoApurar = null;
    botaoApurarComDesconto = null;
    dataHora = null;
    tipoUnha = null;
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
    valorPago = (android.widget.EditText) finder.d(R.id.edittext_valor_apurado);
    valorExtra = (android.widget.EditText) finder.d(R.id.edittext_mao_valor_extra);
    nomeCliente = (android.widget.TextView) finder.d(R.id.cliente_nome);
    saldo = (android.widget.TextView) finder.d(R.id.saldo_cliente);
    botaoApurar = (android.widget.Button) finder.d(R.id.button_apurar);
    botaoApurarComDesconto = (android.widget.Button) finder.d(R.id.button_apurar_com_desconto);
    dataHora = (com.obnonor.manicure.components.DataHoraAgendamento) finder.d(R.id.datahora);
    tipoUnha = (com.obnonor.manicure.components.TipoUnha) finder.d(R.id.valor_tipo_unha);
    // Both buttons route to the fragment's onClick, which dispatches on the view id.
    if (botaoApurar != null) {
      botaoApurar.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          ApurarAtendimentoFragmentBinder.this.onClick(view);
        }
      });
    }
    if (botaoApurarComDesconto != null) {
      botaoApurarComDesconto.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          ApurarAtendimentoFragmentBinder.this.onClick(view);
        }
      });
    }
    // Runs last because hasActionMenu uses every field assigned above.
    hasActionMenu();
  }

  private void restoreState() {
    Bundle args = i();
    // atendimentoId stays null when the argument is absent.
    if (args != null && args.containsKey("atendimentoId")) {
      atendimentoId = args.getString("atendimentoId");
    }
  }

  public static class Builder extends fcc<Builder, ApurarAtendimentoFragment> {
    public ApurarAtendimentoFragment a() {
      ApurarAtendimentoFragmentBinder fragment = new ApurarAtendimentoFragmentBinder();
      fragment.g(a);
      return fragment;
    }
  }
}
