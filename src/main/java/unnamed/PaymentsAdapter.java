/*
 * Renders ClientPayment entries as item_pagamento rows, each showing a short creation date and a
 * formatted amount. It reads the list it was given by reference, so the owner edits that list and
 * calls notifyDataSetChanged. Row taps go to the menu listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder>
{

	private final List<ClientPayment> items;
	private final ClientPaymentsFragment.PaymentMenuListener listener;

	public PaymentsAdapter(List<ClientPayment> items, ClientPaymentsFragment.PaymentMenuListener listener)
	{
		this.items = items;
		this.listener = listener;
	}

	@Override
	public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_pagamento, parent, false);
		return new PaymentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final PaymentViewHolder holder, int position)
	{
		// dataCriacao and valorPago are unboxed, so both must be non-null.
		final ClientPayment item = items.get(position);
		holder.payment = item;
		holder.dateView.setText(DateUtils.formatarDataCurta(item.dataCriacao.longValue()));
		holder.valueView.setText(MoneyFormatter.format(item.valorPago.doubleValue()));

		// The listener is set again on every bind and reads holder.payment at click time, so it
		// reports the item last bound to this row.
		holder.root.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// With a null listener, taps are ignored.
				if (listener != null)
				{
					listener.onItemMenuClick(holder.payment, view);
				}
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Holds the row views, found once when the holder is created.
	 */
	public class PaymentViewHolder extends RecyclerView.ViewHolder
	{
		public final View root;
		public final TextView valueView;
		public final TextView dateView;
		public ClientPayment payment;

		public PaymentViewHolder(View view)
		{
			super(view);
			root = view;
			valueView = (TextView) view.findViewById(R.id.valor_pago);
			dateView = (TextView) view.findViewById(R.id.data_pagamento);
		}
	}
}
