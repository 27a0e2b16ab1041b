/*
 * Fills a NumberPicker with the labels of the given enum constants in array order, so picker value
 * i selects data[i]. Each constant must implement Labeled, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.widget.NumberPicker;

public class EnumPicker<T extends Enum<T>> {

    public void setupPicker(Context context, NumberPicker picker, Enum<T>[] data) {
        String[] dataString = new String[data.length];
        int i = 0;
        for (Enum<T> d : data) {
            dataString[i] = ((Labeled) d).getLabel();
            i++;
        }
        picker.setDisplayedValues(dataString);
        picker.setMinValue(0);
        picker.setMaxValue(i - 1);
    }
}
