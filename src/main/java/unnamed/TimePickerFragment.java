/*
 * Shows a TimePickerDialog preset from a millisecond timestamp in the "PARAM_HOUR" argument, or
 * from the current time when that is absent. It follows the device's 12- or 24-hour setting.
 * onCreateDialog reads the listener at creation, so setOnTimeSetListener must be called before the
 * dialog is created.
 */
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment {

    private TimePickerDialog.OnTimeSetListener timeSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getArguments() must be non-null, and a present value must be a Long. Only its hour and
        // minute in the default time zone are used.
        Long date = (Long) getArguments().get("PARAM_HOUR");

        final Calendar c = Calendar.getInstance();
        if(date != null){
            c.setTime(new Date(date));
        }
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(),R.style.DialogTheme,getOnTimeSetListener(),hour,minute, DateFormat.is24HourFormat(getActivity()));
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener){
        this.timeSetListener = onTimeSetListener;
    }

    public TimePickerDialog.OnTimeSetListener getOnTimeSetListener(){
        return this.timeSetListener;
    }


}
