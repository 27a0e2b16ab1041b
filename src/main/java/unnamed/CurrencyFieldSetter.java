/*
 * Turns an EditText into a money input. A TextWatcher rewrites every edit as MoneyFormatter text
 * of the typed digits, read as cents, and the setValue helpers attach that watcher and put in a
 * starting amount.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Money fields typed as digits that fill from the cents up ("5" reads 0,05, then "50" 0,50),
 * with at most maxDigits digits.
 */
public class CurrencyFieldSetter {

    public static void setup(final EditText field, int maxDigits) {
        final int max = maxDigits;
        field.addTextChangedListener(new TextWatcher() {
            // Set while the watcher writes its own text, so the replace below, which fires
            // afterTextChanged again, returns at once instead of recursing.
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                // Strips separators and leading zeros, so the old text plus the new key becomes
                // one run of cents: typing 0 after "0,50" gives "0,500", then digits "500", then
                // 5,00.
                String digits = s.toString().replaceAll("[^0-9]", "").replaceFirst("^0+", "");
                // Extra trailing digits are dropped: with max 3, digits "1234" keep "123", which
                // shows as 1,23.
                if (digits.length() > max) digits = digits.substring(0, max);
                // Dividing by 100.0 puts the last two digits after the comma; no digits at all
                // shows 0,00.
                String text = MoneyFormatter.format(digits.isEmpty() ? 0 : Long.parseLong(digits) / 100.0);
                formatting = true;
                s.replace(0, s.length(), text);
                formatting = false;
            }
        });
    }

    /**
     * The default goes in after the watcher is attached, so it passes through the same formatting.
     */
    public static void setupWithDefault(EditText field, double value, int maxDigits) {
        setValue(field, value, maxDigits);
    }

    /**
     * Each call adds one more watcher; setValue(field, value) on its own only writes the text.
     */
    public static void setValue(EditText field, Double value, int maxDigits) {
        setup(field, maxDigits);
        setValue(field, value);
    }

    public static void setValue(EditText field, Double value) {
        // Null shows as 0,00; the cursor moves to the end, where the next typed digit becomes the
        // new last cent.
        field.setText(MoneyFormatter.format(value != null ? value : 0d));
        field.setSelection(field.getText().length());
    }
}
