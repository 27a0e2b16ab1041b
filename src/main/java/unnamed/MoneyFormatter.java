package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Amounts in reais, written the Brazilian way ("1.234,56"), with or without the "R$" symbol.
 */
public class MoneyFormatter {

    private static final Locale BRASIL = new Locale("pt", "BR");

    public static String format(double value) {
        return format(value, false);
    }

    public static String format(Double value) {
        return value == null ? "" : format(value.doubleValue());
    }

    public static String format(double value, boolean symbol) {
        NumberFormat format = symbol ? NumberFormat.getCurrencyInstance(BRASIL) : NumberFormat.getNumberInstance(BRASIL);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    public static String formatCurrency(double value, boolean symbol) {
        return format(value, symbol);
    }

    /**
     * Reads back what format wrote, with or without the symbol; text without digits is 0.
     */
    public static Double parse(String text) {
        String number = text.replaceAll("[^0-9,-]", "").replace(',', '.');
        if (!number.matches(".*[0-9].*")) {
            return 0d;
        }
        return Double.valueOf(number);
    }
}
