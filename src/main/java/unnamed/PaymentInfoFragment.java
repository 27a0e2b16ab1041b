package unnamed;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final PaymentFragment subclass. It finds its views by id and fills the inherited payment fields
 * from the arguments.
 */
public final class PaymentInfoFragment extends PaymentFragment implements HasViews, OnViewChangedListener
{
	/**
	 * build() creates the fragment and passes the builder's args to setArguments before returning it.
	 */
	public static class PaymentInfoFragmentBuilder extends FragmentBuilder<PaymentInfoFragmentBuilder, PaymentFragment>
	{
		@Override
		public PaymentFragment build()
		{
			PaymentInfoFragment fragment = new PaymentInfoFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}

	private View rootView;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// replaceNotifier is called with binder first and with its earlier return value last. Keep
		// setupBinding and super.onCreate between the two calls.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
		setupBinding(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// Returns null when no view is held, for example before the view is created or after onDestroyView()
		// has cleared it.
		return (T) (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The layout is inflated here only when super.onCreateView supplied no view.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.fragment_informar_pagamento, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The view and every bound field are cleared after super.onDestroyView(), so none outlive the view.
		rootView = null;
		this.statusLabel = null;
		this.valueInput = null;
		this.nameText = null;
		this.confirmButton = null;
	}

	private void setupBinding(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		binder.notifyViewChanged(this);
	}

	public static PaymentInfoFragmentBuilder newBuilder()
	{
		return new PaymentInfoFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews finder)
	{
		this.statusLabel = (TextView) finder.internalFindViewById(R.id.titulo_pagamento);
		this.valueInput = (EditText) finder.internalFindViewById(R.id.valor_pago);
		this.nameText = (TextView) finder.internalFindViewById(R.id.info_cliente);
		this.confirmButton = (FloatingActionButton) finder.internalFindViewById(R.id.confirm_button);

		// The click listener is attached only when the button exists in the layout.
		if (this.confirmButton != null)
		{
			confirmButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					PaymentInfoFragment.this.onClick(v);
				}
			});
		}

		// setupViews runs only after all four fields have been assigned.
		setupViews();
	}

	private void readArguments()
	{
		final Bundle args = getArguments();
		// Each key is copied only when present, so a missing key leaves its field unchanged.
		if (args != null)
		{
			if (args.containsKey("pagamentoId"))
			{
				paymentId = args.getString("pagamentoId");
			}
			if (args.containsKey("clienteId"))
			{
				clientId = args.getString("clienteId");
			}
			if (args.containsKey("clienteNome"))
			{
				clientName = args.getString("clienteNome");
			}
		}
	}
}
