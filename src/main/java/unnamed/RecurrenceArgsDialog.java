/*
 * Binds the recurrence dialog's views and arguments. onCreate registers the dialog for view-change
 * notification and reads periodo and quantidade into initialPeriod and initialQuantity.
 * onCreateView inflates fragment_repeticao when the parent supplies no view. onViewCreated fires
 * the binder, whose callback looks up seven widgets plus the OK and cancel buttons, routes their
 * clicks to RecurrenceDialog.onClick and finally calls setupPickers.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecurrenceArgsDialog extends RecurrenceDialog implements HasViews, OnViewChangedListener
{
	/**
	 * build() returns this subclass, typed as RecurrenceDialog, with the builder's arguments
	 * attached.
	 */
	public static class RecurrenceArgsDialogBuilder extends FragmentBuilder<RecurrenceArgsDialogBuilder, RecurrenceDialog>
	{
		@Override
		public RecurrenceDialog build()
		{
			RecurrenceArgsDialog fragment = new RecurrenceArgsDialog();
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
			rootView = inflater.inflate(R.layout.fragment_repeticao, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// The view and every bound widget are cleared after super.onDestroyView().
		super.onDestroyView();
		rootView = null;
		this.singleRadio = null;
		this.periodRadio = null;
		this.periodCountPicker = null;
		this.periodPicker = null;
		this.periodLayout = null;
		this.singlePicker = null;
		this.choiceGroup = null;
	}

	private void setupBinding(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The arguments are read before super.onCreate, so initialPeriod and initialQuantity are set
		// before setupPickers uses them.
		readArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged with this dialog as finder.
		binder.notifyViewChanged(this);
	}

	public static RecurrenceArgsDialogBuilder newBuilder()
	{
		return new RecurrenceArgsDialogBuilder();
	}

	@Override
	public void onViewChanged(HasViews finder)
	{
		this.singleRadio = (AppCompatRadioButton) finder.internalFindViewById(R.id.radio_fixo);
		this.periodRadio = (AppCompatRadioButton) finder.internalFindViewById(R.id.radio_periodo);
		this.periodCountPicker = (NumberPicker) finder.internalFindViewById(R.id.picker_quantidade);
		this.periodPicker = (NumberPicker) finder.internalFindViewById(R.id.picker_periodo);
		this.periodLayout = (LinearLayout) finder.internalFindViewById(R.id.layout_periodo);
		this.singlePicker = (NumberPicker) finder.internalFindViewById(R.id.picker_frequencia);
		this.choiceGroup = (RadioGroup) finder.internalFindViewById(R.id.radio_group);
		// The two buttons are only given listeners and are not kept in fields.
		View view = finder.internalFindViewById(R.id.btn_cancelar);
		View view1 = finder.internalFindViewById(R.id.btn_ok);

		// All five listeners forward to the same onClick, which switches on the view id. A widget
		// missing from the layout simply gets no listener.
		if (this.choiceGroup != null)
		{
			choiceGroup.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					RecurrenceArgsDialog.this.onClick(v);
				}
			});
		}
		if (this.singleRadio != null)
		{
			singleRadio.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					RecurrenceArgsDialog.this.onClick(v);
				}
			});
		}
		if (this.periodRadio != null)
		{
			periodRadio.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					RecurrenceArgsDialog.this.onClick(v);
				}
			});
		}
		if (view != null)
		{
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					RecurrenceArgsDialog.this.onClick(v);
				}
			});
		}
		if (view1 != null)
		{
			view1.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					RecurrenceArgsDialog.this.onClick(v);
				}
			});
		}

		// Runs after the listeners are set, so the performClick calls in setupPickers reach
		// onClick and show the matching panel. setupPickers dereferences the pickers and radios,
		// so all of them must be bound.
		setupPickers();
	}

	/**
	 * Missing keys leave both ints at 0. For newInstance(2, 3) this sets initialPeriod 2 and
	 * initialQuantity 3, and setupPickers opens in period mode. With quantidade 0 it opens in
	 * single-frequency mode.
	 */
	private void readArguments()
	{
		final Bundle args = getArguments();
		if (args != null)
		{
			if (args.containsKey("periodo"))
			{
				initialPeriod = args.getInt("periodo");
			}
			if (args.containsKey("quantidade"))
			{
				initialQuantity = args.getInt("quantidade");
			}
		}
	}
}
