/*
 * Checks the day, week and month arithmetic in DateUtils, along with its day and month boundary
 * helpers, against fixed calendars and calendars relative to now.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void dayDistanceCountsCalendarDaysAcrossTheYearEnd() {
        Calendar dec30 = new GregorianCalendar(2025, Calendar.DECEMBER, 30, 23, 0);
        Calendar jan2 = new GregorianCalendar(2026, Calendar.JANUARY, 2, 1, 0);
        // From 23:00 on one day to 01:00 three days later is only 26 hours, but it crosses three
        // midnights and a year end, so the result counts calendar days; swapping the arguments
        // still gives 3.
        assertEquals(3, DateUtils.diferencaDias(dec30, jan2));
        assertEquals(3, DateUtils.diferencaDias(jan2, dec30));
    }

    @Test
    public void monthsWeeksAndDaysSinceCountWholeCalendarPeriods() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -14);
        assertEquals(14, DateUtils.mesesDesde(c.getTime()));
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 40);
        // A date 40 days ahead still gives 40, so the distance carries no sign.
        assertEquals(40, DateUtils.diasDesde(c.getTime()));
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);
        assertTrue(DateUtils.semanasDesde(c.getTime()) > 0);
    }

    @Test
    public void dayAndMonthBoundaries() {
        Calendar feb = new GregorianCalendar(2024, Calendar.FEBRUARY, 10, 15, 30);
        Calendar last = Calendar.getInstance();
        // The last day of a leap-year February is the 29th, and fimDoDia moves it to 23:59:59.999.
        last.setTime(DateUtils.fimDoDia(DateUtils.ultimoDiaDoMes(feb.getTime())));
        assertEquals(29, last.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, last.get(Calendar.HOUR_OF_DAY));
        assertEquals(999, last.get(Calendar.MILLISECOND));
        // formatarPrimeiroDiaMes writes the month's first day as year, month and day digits with
        // no separators.
        assertEquals("20240201", DateUtils.formatarPrimeiroDiaMes(feb.getTime()));
        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.inicioDoDia(feb.getTime()));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        assertTrue(DateUtils.mesmoDia(start.getTime(), feb.getTime()));
        // Hours and minutes are each zero-padded to two digits.
        assertEquals("09:05", DateUtils.formatarHoraMinuto(9, 5));
    }
}
