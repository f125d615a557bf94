/*
 * Date helpers that use Locale.US for formatting and parsing, so month and day names come out in
 * English on every device. They also check whether a date falls today or tomorrow, using the
 * default Calendar time zone.
 */
package app.order3;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

public class DateUtils {

    private static String formatDayWithSuffix(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Days 11–19 have tens digit 1 and always take "th", so 11 gives "11th" while 21 gives
        // "21st", 22 gives "22nd" and 23 gives "23rd".
        int tensDigit = (cal.get(Calendar.DAY_OF_MONTH) / 10) % 10;
        int unitsDigit = cal.get(Calendar.DAY_OF_MONTH) % 10;
        if (tensDigit == 1)
            return cal.get(Calendar.DAY_OF_MONTH) + "th";
        else
        {
            if (unitsDigit == 1)
                return cal.get(Calendar.DAY_OF_MONTH) + "st";
            else if (unitsDigit == 2)
                return cal.get(Calendar.DAY_OF_MONTH) + "nd";
            else if (unitsDigit == 3)
                return cal.get(Calendar.DAY_OF_MONTH) + "rd";
            else
                return cal.get(Calendar.DAY_OF_MONTH) + "th";
        }
    }

    public static String formatDate(Date date, String requiredFormat) {
        DateFormat dateFormat = new SimpleDateFormat(requiredFormat, Locale.US);
        String value = dateFormat.format(date);
        // Only this exact pattern gets the suffixed day appended, giving the weekday, a comma, the
        // short month, a space and then, for example, "23rd". Every other pattern is returned as
        // SimpleDateFormat produced it.
        if("EEEE, MMM".equals(requiredFormat))
            value += " " + formatDayWithSuffix(date);
        return value;
    }

    private static boolean isOneDayAfter(Calendar calDate, Calendar now) {
        Calendar dayAfter = (Calendar) now.clone();
        dayAfter.add(Calendar.DAY_OF_YEAR, 1);
        // calDate is the day after now; Calendar.add rolls over month, year and era boundaries
        return isSameDay(calDate, dayAfter);
    }

    private static boolean isSameDay(Calendar calDate, Calendar now) {
        // Era and year are checked as well as day of year, so the same day number in another year
        // never counts as a match.
        return (calDate.get(Calendar.ERA) == now.get(Calendar.ERA) &&
                calDate.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                calDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isToday(Date date) {
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);
        Calendar now = Calendar.getInstance();
        return isSameDay(calDate, now);
    }

    public static boolean isTomorrow(Date date) {
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);
        Calendar now = Calendar.getInstance();
        return isOneDayAfter(calDate, now);
    }

    /**
     * Returns null when the text does not fit the pattern; the ParseException is logged, not
     * thrown.
     */
    public static Date parseDate(String dateString, String requiredFormat) {
        DateFormat dateFormat = new SimpleDateFormat(requiredFormat, Locale.US);
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            Logger.logException(e);
        }
        return date;
    }
}
