/*
 * Lets the user choose between a fixed frequency and a unit-with-count recurrence. The subclass
 * binds the widgets and arguments, then setupPickers fills the pickers and selects the starting
 * mode. onClick handles the two radio toggles, each showing one panel and hiding the other, as
 * well as the OK and cancel buttons.
 */
package unnamed;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks either a single frequency or a unit with a count, then passes the RecurrenceOption to
 * EventBus and calls dismiss().
 */
public class RecurrenceDialog extends LoadingFragment implements View.OnClickListener
{

	NumberPicker periodCountPicker;
	NumberPicker periodPicker;
	LinearLayout periodLayout;
	NumberPicker singlePicker;
	RadioGroup choiceGroup;
	AppCompatRadioButton singleRadio;
	AppCompatRadioButton periodRadio;

	/**
	 * An initialQuantity above 0 selects period mode, and initialPeriod becomes the unit picker's
	 * value. Otherwise initialPeriod goes to the single picker.
	 */
	int initialPeriod, initialQuantity;

	/**
	 * onClick uses picker values as indexes into RecurrenceFrequency.values() and
	 * RecurrenceUnit.values(), so the pickers are set up over those same arrays.
	 */
	void setupPickers()
	{
		EnumPicker<RecurrenceFrequency> singleFrequencPicker = new EnumPicker<>();
		singleFrequencPicker.setupPicker(getActivity(), singlePicker, RecurrenceFrequency.values());

		EnumPicker<RecurrenceUnit> periodFrequencPicker = new EnumPicker<>();
		periodFrequencPicker.setupPicker(getActivity(), periodPicker, RecurrenceUnit.values());

		// The count picker allows 1 to 12.
		periodCountPicker.setMinValue(1);
		periodCountPicker.setMaxValue(12);

		if (initialQuantity > 0)
		{
			periodPicker.setValue(initialPeriod);
			periodCountPicker.setValue(initialQuantity);
			// performClick checks the radio and runs onClick, which shows the matching panel. OK
			// later reads the checked radio from choiceGroup.
			periodRadio.performClick();
		} else
		{
			singlePicker.setValue(initialPeriod);
			singleRadio.performClick();
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.radio_fixo:
			{
				singlePicker.setVisibility(View.VISIBLE);
				periodLayout.setVisibility(View.GONE);
				break;
			}
			case R.id.radio_periodo:
			{
				singlePicker.setVisibility(View.GONE);
				periodLayout.setVisibility(View.VISIBLE);
				break;
			}
			case R.id.btn_ok:
			{
				RecurrenceOption ro;
				// Any checked state other than radio_fixo builds a unit-and-count option.
				if (choiceGroup.getCheckedRadioButtonId() == R.id.radio_fixo)
				{
					ro = new RecurrenceOption(RecurrenceFrequency.values()[singlePicker.getValue()]);
				} else
				{
					ro = new RecurrenceOption(RecurrenceUnit.values()[periodPicker.getValue()], periodCountPicker.getValue());
				}
				EventBus.getDefault().post(ro);
				dismiss();
				break;
			}
			case R.id.btn_cancelar:
			{
				dismiss();
				break;
			}
		}
	}

	/**
	 * The argument keys match those read by RecurrenceArgsDialog.readArguments.
	 */
	public static RecurrenceDialog newInstance(int periodo, int quantidade)
	{
		return RecurrenceArgsDialog.newBuilder()
				.arg("periodo", periodo)
				.arg("quantidade", quantidade)
				.build();
	}

}
