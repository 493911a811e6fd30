package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Helpers for dates.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * Formats a date as year-month-day hour:minute:second, e.g. 2026-12-12 08:47:26.
     * @param date The date to format.
     * @return The date and time as text.
     */
    public static String format(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months start at 0, so January gives 1. The year is not padded.
        return c.get(Calendar.YEAR) + "-" + twoDigits(c.get(Calendar.MONTH) + 1) + "-"
            + twoDigits(c.get(Calendar.DAY_OF_MONTH)) + " " + twoDigits(c.get(Calendar.HOUR_OF_DAY))
            + ":" + twoDigits(c.get(Calendar.MINUTE)) + ":" + twoDigits(c.get(Calendar.SECOND));
    }

    /**
     * Pads to two digits: 8 gives "08", 12 gives "12".
     */
    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
