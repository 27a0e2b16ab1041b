/*
 * Shows one client's payments, as ordered by AppointmentSorter, and lets each be edited or removed
 * from a popup menu. setupAdapter runs once the list view is bound. It creates an empty list
 * shared with PaymentsAdapter, then starts a DataRepository query whose onResult refills that list
 * and notifies the adapter. The repository is told to stop listening on view destruction, destroy
 * and detach. onAction opens the payment editor with no payment id.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ClientPaymentsFragment extends BaseMenuFragment implements ClientListActions
{
	/**
	 * Receives the tapped payment and its row view, which serves as the popup anchor.
	 */
	public interface PaymentMenuListener
	{
		void onItemMenuClick(ClientPayment item, View view);
	}

	private PaymentMenuListener menuListener;
	private List<ClientPayment> items = null;
	/**
	 * clientId and clientName are filled by the arguments subclass in onCreate, before
	 * setupAdapter runs.
	 */
	String clientId;
	String clientName;
	RecyclerView recyclerView;

	private DataRepository loader;

	public static ClientPaymentsFragment newInstance(String clientId, String clientName)
	{
		return ClientPaymentsArgsFragment.newBuilder()
				.arg("cliente_id", clientId)
				.arg("clienteNome", clientName)
				.build();
	}

	/**
	 * Requires recyclerView to be bound and getView() to be non-null.
	 */
	void setupAdapter()
	{
		menuListener = new PaymentMenuListener()
		{
			@Override
			public void onItemMenuClick(final ClientPayment item, View view)
			{
				PopupMenu popup = new PopupMenu(getActivity(), view);
				popup.inflate(R.menu.menu_pagamento);
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
				{
					@Override
					public boolean onMenuItemClick(MenuItem it)
					{
						int mitemId = it.getItemId();
						if (mitemId == R.id.menu_editar_pagamento)
						{
							PaymentFragment editor = PaymentFragment.newInstance(item.id, clientId, clientName);
							editor.show(getFragmentManager(), "fragment_informar_pgto");
						}
						else if (mitemId == R.id.menu_remover_pagamento)
						{
							// The confirmation text carries the formatted amount and the client
							// name.
							String valor = MoneyFormatter.format(item.valorPago.doubleValue());
							String mensagem = getString(R.string.confirmar_remover_pagamento, valor, clientName);
							DialogUtils.showQuestionMessage(getActivity(), mensagem, new MaterialDialog.SingleButtonCallback()
							{
								@Override
								public void onClick(MaterialDialog dialog, DialogAction arg1)
								{
									// The completion callback does nothing here.
									PaymentService.removePayment(getActivity(), item.id, clientId, new PaymentService.PaymentCallback()
									{
										@Override
										public void onDone() {}
									});

								}
							}, null);
						}
						else
						{
							// Returning false reports the menu item as unhandled.
							return false;
						}

						return true;
					}
				});
				popup.show();
			}
		};
		// The adapter keeps this list instance, and showItems edits it in place. Assigning a new
		// list to the field would disconnect it from the adapter.
		items = new ArrayList<>();
		recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
		recyclerView.setAdapter(new PaymentsAdapter(items, menuListener));
		loader = new DataRepository(getActivity())
		{
			@Override
			public void onResult(List<ClientPayment> result)
			{
				showItems(result);
			}
		};
		// Results arrive through the overridden onResult rather than a passed callback.
		loader.queryByClientIdWithoutCallback(clientId);
	}

	@Override
	public void onDestroy()
	{
		// loader is still null if setupAdapter never ran. The same check guards onDetach() and onDestroyView().
		if (loader != null)
		{
			loader.stopListening();
		}
		super.onDestroy();
	}

	@Override
	public void onDetach()
	{
		if (loader != null)
		{
			loader.stopListening();
		}
		super.onDetach();
	}

	@Override
	public void onDestroyView()
	{
		if (loader != null)
		{
			loader.stopListening();
		}
		super.onDestroyView();
	}

	/**
	 * Does nothing once the view is gone. A null list clears the display, and any exception is
	 * printed and swallowed.
	 */
	private void showItems(List<ClientPayment> payments)
	{
		try
		{
			if (getView() == null)
			{
				return;
			}
			// Clearing first makes each delivery replace the shown list instead of appending to
			// it.
			items.clear();
			if (payments != null)
			{
				// Sorted in place, with the flag false, before copying.
				AppointmentSorter.sortPaymentsByDate(payments, false);
				items.addAll(payments);
			}
			recyclerView.getAdapter().notifyDataSetChanged();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onAction()
	{
		// A null payment id opens the editor for a new payment.
		PaymentFragment editor = PaymentFragment.newInstance(null, clientId, clientName);
		editor.show(getFragmentManager(), "fragment_informar_pgto");
	}
}
