package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Final subclass that binds the five price inputs and then calls setupInputs.
 */
public final class PriceSettingsArgsFragment extends PriceSettingsFragment implements fcd, fce
{
	public static class PriceSettingsArgsFragmentBuilder extends fcc<PriceSettingsArgsFragmentBuilder, PriceSettingsFragment>
	{
		@Override
		public PriceSettingsFragment a()
		{
			PriceSettingsArgsFragment fragment = new PriceSettingsArgsFragment();
			fragment.g(a);
			return fragment;
		}
	}

	private View rootView;
	private final fcf binder = new fcf();

	@Override
	public void a(Bundle savedInstanceState)
	{
		// The two fcf.a calls bracket setupBinding and super.a. The value returned by the first
		// call is passed back in the second.
		final fcf previousNotifier = fcf.a(binder);
		setupBinding(savedInstanceState);
		super.a(savedInstanceState);
		fcf.a(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T d(int id)
	{
		// Returns null while no view is held.
		return (T) (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.a(inflater, container, savedInstanceState);
		if (rootView == null)
		{
			// Inflated only when super.a returned no view.
			rootView = inflater.inflate(2131361865, container, false);
		}
		return rootView;
	}

	@Override
	public void g()
	{
		// The view and all five inputs are cleared after super.g().
		super.g();
		rootView = null;
		this.handPriceInput = null;
		this.footPriceInput = null;
		this.stickerPriceInput = null;
		this.homeVisitFeeInput = null;
		this.footAndHandPriceInput = null;
	}

	private void setupBinding(Bundle savedInstanceState)
	{
		// No arguments are read, which matches newInstance building the fragment with none.
		fcf.a((fce) this);
	}

	@Override
	public void a(View view, Bundle savedInstanceState)
	{
		super.a(view, savedInstanceState);
		binder.a((fcd) this);
	}

	public static PriceSettingsArgsFragmentBuilder newBuilder()
	{
		return new PriceSettingsArgsFragmentBuilder();
	}

	@Override
	public void a(fcd finder)
	{
		this.handPriceInput = (EditText) finder.d(2131231080);
		this.footPriceInput = (EditText) finder.d(2131231082);
		this.stickerPriceInput = (EditText) finder.d(2131231077);
		this.homeVisitFeeInput = (EditText) finder.d(2131231085);
		this.footAndHandPriceInput = (EditText) finder.d(2131231083);

		// setupInputs uses all five inputs, so it runs only after every one is assigned.
		setupInputs();
	}

}
