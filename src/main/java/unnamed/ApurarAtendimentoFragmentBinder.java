/*
 * Wires ApurarAtendimentoFragment to its layout. onCreate reads atendimentoId from the arguments.
 * onCreateView inflates fragment_apurar when the parent supplies no view. onViewCreated fires the
 * notifier, whose onViewChanged looks up the views, attaches the click handlers and then calls
 * afterViews. The notifier swap in onCreate makes sure this fragment registers with its own
 * injector. onDestroyView nulls every injected view after the parent has cancelled its loaders.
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

public final class ApurarAtendimentoFragmentBinder extends ApurarAtendimentoFragment implements HasViews, OnViewChangedListener {
  private View rootView;

  /**
   * Per-instance notifier. onViewCreated fires it, which calls back into onViewChanged on this
   * fragment.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle icicle) {
    // Makes injector the current notifier, so the registration done in inject lands on it and not
    // on any other fragment's notifier.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    // inject restores atendimentoId before super.onCreate runs, and previous is handed back to replaceNotifier
    // afterwards.
    inject(icicle);
    super.onCreate(icicle);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    // Returns null before the root view exists and after onDestroyView() clears it.
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // The parent returns no view of its own, so the layout is inflated here. attachToRoot is false
    // because the fragment manager adds the view itself.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_apurar, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // super.onDestroyView() cancels the loaders first. Only then are the view references dropped, so late
    // callbacks see getView() == null rather than stale views.
    super.onDestroyView();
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
    // Registers with the current notifier, which onCreate has just set to injector.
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
    valorPago = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_valor_apurado);
    valorExtra = (android.widget.EditText) finder.internalFindViewById(R.id.edittext_mao_valor_extra);
    nomeCliente = (android.widget.TextView) finder.internalFindViewById(R.id.cliente_nome);
    saldo = (android.widget.TextView) finder.internalFindViewById(R.id.saldo_cliente);
    // Both buttons route into the same onClick, which tells them apart by view id. A missing view
    // simply gets no handler.
    botaoApurar = (android.widget.Button) finder.internalFindViewById(R.id.button_apurar);
    botaoApurarComDesconto = (android.widget.Button) finder.internalFindViewById(R.id.button_apurar_com_desconto);
    dataHora = (com.obnonor.manicure.components.DataHoraAgendamento) finder.internalFindViewById(R.id.datahora);
    tipoUnha = (com.obnonor.manicure.components.TipoUnha) finder.internalFindViewById(R.id.valor_tipo_unha);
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
    // Runs last because afterViews uses every field assigned above.
    afterViews();
  }

  private void injectFragmentArguments() {
    Bundle args = getArguments();
    // Without the key, atendimentoId stays null, and afterViews passes null to observeById.
    if (args != null && args.containsKey("atendimentoId")) {
      atendimentoId = args.getString("atendimentoId");
    }
  }

  public static class Builder extends FragmentBuilder<Builder, ApurarAtendimentoFragment> {
    public ApurarAtendimentoFragment build() {
      // Instantiates the binder, not the base class, so the injection steps in onCreate and
      // onViewChanged run.
      ApurarAtendimentoFragmentBinder fragment = new ApurarAtendimentoFragmentBinder();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
