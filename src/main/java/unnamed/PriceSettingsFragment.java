/*
 * Edits the default price table: hand, foot, foot-and-hand, sticker and home-visit fee.
 * setupInputs prepares the five currency fields, loads the stored PriceSettings through a
 * repository whose onItem fills the inputs, and chains two help tips. onAction asks for
 * confirmation. savePrices then saves a new PriceSettings stamped with the current time and asks
 * whether to copy the prices onto every client. Either answer ends by dismissing the progress and
 * going back.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Date;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PriceSettingsFragment extends BaseMenuFragment implements ActionListener
{
	/**
	 * Created in setupInputs and null until then, which the lifecycle guards check.
	 */
	private PriceSettingsRepository priceLoader;

	/**
	 * Holds the last loaded or saved settings; saveClientPrices copies from it.
	 */
	private PriceSettings prices;

	EditText handPriceInput;
	EditText footPriceInput;
	EditText stickerPriceInput;
	EditText homeVisitFeeInput;
	EditText footAndHandPriceInput;

	void setupInputs()
	{
		// Every field gets the same setup argument, 6.
		CurrencyFieldSetter.setup(handPriceInput, 6);
		CurrencyFieldSetter.setup(footPriceInput, 6);
		CurrencyFieldSetter.setup(stickerPriceInput, 6);
		CurrencyFieldSetter.setup(homeVisitFeeInput, 6);
		CurrencyFieldSetter.setup(footAndHandPriceInput, 6);
		priceLoader = new PriceSettingsRepository(getActivity())
		{
			@Override
			public void onItem(PriceSettings item)
			{
				PriceSettingsFragment.this.prices = item;
				fillInputs();
			}
		};

		// The loaded item arrives through onItem, which stores it and fills the inputs.
		priceLoader.load();
		// The two tips run in sequence. Clicking the first shows the second, and clicking the
		// second opens the keyboard on the hand price input. Each tip takes the preferences name
		// and its HelpTipKey name.
		ConfirmDialogHelper.mostrarDialogoConfirmacao(getActivity(), R.drawable.ic_lightbulb, R.string.dica_precos,
				"ManicureAppPrefs", HelpTipKey.DICA_PRECOS.name(),
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						ConfirmDialogHelper.mostrarDialogoConfirmacao(getActivity(), R.drawable.ic_lightbulb, R.string.dica_precos_cliente,
								"ManicureAppPrefs", HelpTipKey.DICA_PRECOS_CLIENTE.name(),
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										KeyboardUtils.showKeyboard(handPriceInput, getActivity());
									}
								});
					}
				});
	}

	private void savePrices()
	{
		final ProgressHelper progress = new ProgressHelper(getActivity());
		progress.show();
		// The prices are read only while the view exists.
		if (getView() != null)
		{
			this.prices = new PriceSettings();
			// Each save creates a fresh record, with the current millis as dataVigencia.
			this.prices.dataVigencia = new Date().getTime();
			// A null text counts as 0.0. Otherwise MoneyFormatter.parse converts the shown
			// currency string.
			this.prices.valorAdesivo = stickerPriceInput.getText() != null ? MoneyFormatter.parse(stickerPriceInput.getText().toString()) : 0.0;
			this.prices.valorMao = handPriceInput.getText() != null ? MoneyFormatter.parse(handPriceInput.getText().toString()) : 0.0;
			this.prices.valorPe = footPriceInput.getText() != null ? MoneyFormatter.parse(footPriceInput.getText().toString()) : 0.0;
			this.prices.valorPeMao = footAndHandPriceInput.getText() != null ? MoneyFormatter.parse(footAndHandPriceInput.getText().toString()) : 0.0;
			this.prices.valorTaxaDomicilio = homeVisitFeeInput.getText() != null ? MoneyFormatter.parse(homeVisitFeeInput.getText().toString()) : 0.0;

			this.priceLoader.save(this.prices, ErrorCallbacks.criarCallbackDeErro("Atualizar Preços"));

			DialogUtils.showQuestionDialog(getContext(), R.string.pergunta_atualizar_precos_clientes,
					new MaterialDialog.SingleButtonCallback()
					{
						@Override
						public void onClick(MaterialDialog pjVar, DialogAction pfVar)
						{
							// "Yes" copies the prices onto all clients. "No" just dismisses the
							// progress and goes back.
							saveClientPrices(progress);
						}
					},
					new MaterialDialog.SingleButtonCallback()
					{
						@Override
						public void onClick(MaterialDialog pjVar, DialogAction pfVar)
						{
							progress.dismiss();
							goBack();
						}
					}
			);
		}
	}

	/**
	 * Loads all clients and overwrites their five price fields from prices, writing each one
	 * through updateChild with the whole client map. Clients that are null or have no id are
	 * skipped. The progress is dismissed and the screen left once the writes are issued, including
	 * when the result is null.
	 */
	private void saveClientPrices(final ProgressHelper progress)
	{
		final ClientLoader loader = new ClientLoader(getActivity());
		loader.loadAll(new QueryCallback<Client>()
		{
			@Override
			public void onResult(List<Client> result)
			{
				if (result != null)
				{
					for (Client client : result)
					{
						if (client != null && client.id != null)
						{
							client.valorAdesivo = prices.valorAdesivo;
							client.valorMao = prices.valorMao;
							client.valorPe = prices.valorPe;
							client.valorPeMao = prices.valorPeMao;
							client.valorTaxaDomicilio = prices.valorTaxaDomicilio;
							Map<String, Object> updates = client.toMap();
							loader.updateChild(client.id, updates, ErrorCallbacks.criarCallbackDeErro("Atualizar preços cliente"));
						}
					}
				}
				progress.dismiss();
				goBack();
			}
		});
	}

	/**
	 * When nothing was loaded, the values of a fresh PriceSettings are shown. Does nothing once
	 * the view is gone, and any exception is ignored.
	 */
	private void fillInputs()
	{
		try
		{
			if (getView() == null)
			{
				return;
			}

			if (this.prices == null)
			{
				this.prices = new PriceSettings();
			}
			// Each price is boxed as a Double for setValue.
			CurrencyFieldSetter.setValue(handPriceInput, Double.valueOf(this.prices.valorMao));
			CurrencyFieldSetter.setValue(footPriceInput, Double.valueOf(this.prices.valorPe));
			CurrencyFieldSetter.setValue(footAndHandPriceInput, Double.valueOf(this.prices.valorPeMao));
			CurrencyFieldSetter.setValue(stickerPriceInput, Double.valueOf(this.prices.valorAdesivo));
			CurrencyFieldSetter.setValue(homeVisitFeeInput, Double.valueOf(this.prices.valorTaxaDomicilio));
		}
		catch (Exception ignoreAll) {}
	}

	@Override
	public void onDetach()
	{
		// priceLoader stays null until setupInputs runs. The same guard is used in onDestroy() and onDestroyView().
		if (this.priceLoader != null)
		{
			this.priceLoader.stopListening();
		}
		super.onDetach();
	}

	@Override
	public void onDestroy()
	{
		if (this.priceLoader != null)
		{
			this.priceLoader.stopListening();
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		if (this.priceLoader != null)
		{
			this.priceLoader.stopListening();
		}
		super.onDestroyView();
	}

	/**
	 * Saving happens only after confirmation; the negative button has no callback.
	 */
	@Override
	public void onAction()
	{
		DialogUtils.showQuestionDialog(getContext(), R.string.confirmar_salvar_precos,
				new MaterialDialog.SingleButtonCallback()
				{
					@Override
					public void onClick(MaterialDialog pjVar, DialogAction pfVar)
					{
						savePrices();
					}
				}, null);
	}

	/**
	 * Builds the fragment with no arguments.
	 */
	public static PriceSettingsFragment newInstance()
	{
		return PriceSettingsArgsFragment.newBuilder().build();
	}

}
