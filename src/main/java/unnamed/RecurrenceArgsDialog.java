package unnamed;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

/**
 * Final subclass that binds the radios, pickers and two buttons, sends their clicks to
 * RecurrenceDialog.onClick, and then calls setupPickers.
 */
public final class RecurrenceArgsDialog extends RecurrenceDialog implements fcd, fce
{
	public static class RecurrenceArgsDialogBuilder extends fcc<RecurrenceArgsDialogBuilder, RecurrenceDialog>
	{
		@Override
		public RecurrenceDialog a()
		{
			RecurrenceArgsDialog fragment = new RecurrenceArgsDialog();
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
			rootView = inflater.inflate(2131361866, container, false);
		}
		return rootView;
	}

	@Override
	public void g()
	{
		// The view and every bound widget are cleared after super.g().
		super.g();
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
		fcf.a((fce) this);
		// The arguments are read before super.a, so initialPeriod and initialQuantity are set
		// before setupPickers uses them.
		readArguments();
	}

	@Override
	public void a(View view, Bundle savedInstanceState)
	{
		super.a(view, savedInstanceState);
		binder.a((fcd) this);
	}

	public static RecurrenceArgsDialogBuilder newBuilder()
	{
		return new RecurrenceArgsDialogBuilder();
	}

	@Override
	public void a(fcd finder)
	{
		this.singleRadio = (AppCompatRadioButton) finder.d(2131230971);
		this.periodRadio = (AppCompatRadioButton) finder.d(2131230972);
		this.periodCountPicker = (NumberPicker) finder.d(2131230968);
		this.periodPicker = (NumberPicker) finder.d(2131231054);
		this.periodLayout = (LinearLayout) finder.d(2131231055);
		this.singlePicker = (NumberPicker) finder.d(2131230957);
		this.choiceGroup = (RadioGroup) finder.d(2131230970);
		// These two buttons are kept only as locals. After setup, they are reachable only through
		// their click listeners.
		View view = finder.d(2131230779);
		View view1 = finder.d(2131230940);

		// Each listener is attached only when its view exists. Every listener forwards to onClick,
		// which switches on the view id.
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

		// setupPickers calls performClick on the radios, so their listeners must already be
		// attached.
		setupPickers();
	}

	private void readArguments()
	{
		final Bundle args = i();
		// Missing keys leave both values at 0, so the dialog opens in single mode with the first
		// option selected.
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
