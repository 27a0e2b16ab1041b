/*
 * Binds the price settings screen's five input fields and starts their setup. onCreate registers
 * the fragment for view-change notification, and onCreateView inflates fragment_precos when the
 * parent supplies no view. onViewCreated then fires the binder, whose callback looks up the inputs
 * in rootView and calls setupInputs. No arguments are read.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceSettingsArgsFragment extends PriceSettingsFragment implements HasViews, OnViewChangedListener
{
	/**
	 * build() returns this subclass, typed as PriceSettingsFragment, with the builder's arguments
	 * attached even though none are read.
	 */
	public static class PriceSettingsArgsFragmentBuilder extends FragmentBuilder<PriceSettingsArgsFragmentBuilder, PriceSettingsFragment>
	{
		@Override
		public PriceSettingsFragment build()
		{
			PriceSettingsArgsFragment fragment = new PriceSettingsArgsFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}

	private View rootView;
	private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The two replaceNotifier calls bracket setupBinding and super.onCreate. The value returned by the first
		// call is passed back in the second.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
		setupBinding(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// Returns null without a rootView, that is before onCreateView or after onDestroyView.
		return (T) (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null)
		{
			// Inflated only when super.onCreateView returned no view.
			rootView = inflater.inflate(R.layout.fragment_precos, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// The view and all five inputs are cleared after super.onDestroyView().
		super.onDestroyView();
		rootView = null;
		this.handPriceInput = null;
		this.footPriceInput = null;
		this.stickerPriceInput = null;
		this.homeVisitFeeInput = null;
		this.footAndHandPriceInput = null;
	}

	/**
	 * Unlike the other argument fragments here, this only registers the listener.
	 */
	private void setupBinding(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Calls onViewChanged with this fragment as the finder.
		binder.notifyViewChanged(this);
	}

	public static PriceSettingsArgsFragmentBuilder newBuilder()
	{
		return new PriceSettingsArgsFragmentBuilder();
	}

	@Override
	public void onViewChanged(HasViews finder)
	{
		// A lookup returns null if the layout lacks that id.
		this.handPriceInput = (EditText) finder.internalFindViewById(R.id.valor_mao);
		this.footPriceInput = (EditText) finder.internalFindViewById(R.id.valor_pe);
		this.stickerPriceInput = (EditText) finder.internalFindViewById(R.id.valor_adesivo);
		this.homeVisitFeeInput = (EditText) finder.internalFindViewById(R.id.valor_taxa_domicilio);
		this.footAndHandPriceInput = (EditText) finder.internalFindViewById(R.id.valor_pe_mao);

		// setupInputs passes every input to CurrencyFieldSetter, so all five are expected to be
		// bound by now.
		setupInputs();
	}

}
