package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the month tabs and the earnings periods show them.
 */
public class DateFormatter {

    public static String format(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
