package unnamed;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Final PaymentFragment subclass. It finds its views by id and fills the inherited payment fields
 * from the arguments.
 */
public final class PaymentInfoFragment extends PaymentFragment implements fcd, fce
{
	/**
	 * a() creates the fragment and passes the builder's a to fragment.g before returning it.
	 */
	public static class PaymentInfoFragmentBuilder extends fcc<PaymentInfoFragmentBuilder, PaymentFragment>
	{
		@Override
		public PaymentFragment a()
		{
			PaymentInfoFragment fragment = new PaymentInfoFragment();
			fragment.g(a);
			return fragment;
		}
	}

	private View rootView;
	private final fcf binder = new fcf();

	@Override
	public void a(Bundle savedInstanceState)
	{
		// fcf.a is called with binder first and with its earlier return value last. Keep
		// setupBinding and super.a between the two calls.
		final fcf previousNotifier = fcf.a(binder);
		setupBinding(savedInstanceState);
		super.a(savedInstanceState);
		fcf.a(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T d(int id)
	{
		// Returns null when no view is held, for example before the view is created or after g()
		// has cleared it.
		return (T) (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.a(inflater, container, savedInstanceState);
		// The layout is inflated here only when super.a supplied no view.
		if (rootView == null)
		{
			rootView = inflater.inflate(2131361862, container, false);
		}
		return rootView;
	}

	@Override
	public void g()
	{
		super.g();
		// The view and every bound field are cleared after super.g(), so none outlive the view.
		rootView = null;
		this.titleView = null;
		this.valueInput = null;
		this.infoView = null;
		this.saveButton = null;
	}

	private void setupBinding(Bundle savedInstanceState)
	{
		fcf.a((fce) this);
		readArguments();
	}

	@Override
	public void a(View view, Bundle savedInstanceState)
	{
		super.a(view, savedInstanceState);
		binder.a((fcd) this);
	}

	public static PaymentInfoFragmentBuilder newBuilder()
	{
		return new PaymentInfoFragmentBuilder();
	}

	@Override
	public void a(fcd finder)
	{
		this.titleView = (TextView) finder.d(2131231061);
		this.valueInput = (EditText) finder.d(2131231081);
		this.infoView = (TextView) finder.d(2131230933);
		this.saveButton = (FloatingActionButton) finder.d(2131230978);

		// The click listener is attached only when the button exists in the layout.
		if (this.saveButton != null)
		{
			saveButton.setOnClickListener(new View.OnClickListener()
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
		final Bundle args = i();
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
