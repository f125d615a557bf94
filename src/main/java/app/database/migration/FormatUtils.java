/*
 * Converts numbers and dates to display strings. The decimal helpers round half up with US
 * symbols, so the decimal point is a period whatever the device locale. formatDateWithHour maps
 * each DateFormatType to a SimpleDateFormat pattern and can turn the 12-hour patterns into 24-hour
 * ones. formatDate is its 12-hour shortcut, and toMillis turns a Date into epoch milliseconds.
 */
package app.database.migration;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    // decimal formatting
    public static double roundToDecimalString(double d, int decPlaces) {
        // Returns the rounded value as a double, so trailing zeros from the string are lost; for
        // example 1.1 at two places gives "1.10" and then 1.1.
        return Double.parseDouble(formatDecimal(d, decPlaces));
    }

    public static String formatDecimal(double val, int decPlaces) {
        // Builds a pattern with one zero per decimal place. For example, two places gives "0.00",
        // so 1.125 formats as "1.13" under HALF_UP and is then printed again as "1.13".
        String format = "0.";
        for (int i = 0; i < decPlaces; i++) {
            format += "0";
        }
        DecimalFormat df = new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Commas are stripped before parsing, and the final String.format fixes the digit count at
        // decPlaces.
        String preFormatStr = df.format(val).replaceAll(",", "");
        return String.format(Locale.US, "%." + (decPlaces) + "f", Double.parseDouble(preFormatStr));
    }

    public static double roundTwoDecimals(double d) {
        // Unlike formatDecimal, "#.##" drops trailing zeros: 2.0 gives "2" and 1.125 gives "1.13"
        // before being parsed back to a double.
        DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        twoDForm.setRoundingMode(RoundingMode.HALF_UP);
        return Double.valueOf(twoDForm.format(d));
    }


    // date/time formatting
    public enum DateFormatType {Date, DateTime, MonthAndDay, MonthAndDayAndYear, Time, MonthDayTime, ShortMonthAndDay, ShorterMonthAndDay, TimeWithSingleDigitHour, ShortMonthShortDayFullYear, DayTime}

    public static SimpleDateFormat newDateFormat(String pattern) {
        SimpleDateFormat sdf;
        // Uses the device's default locale for month and day names.
        sdf = new SimpleDateFormat(pattern);
        return sdf;
    }

    public static String formatDate(Date date, DateFormatType formatType) {
        return formatDateWithHour(date, formatType, false);
    }

    public static String formatDateWithHour(Date date, DateFormatType formatType, boolean using24Format) {
        String pattern = "";
        // Each of the eleven enum values gets a pattern here; a null formatType throws from the
        // switch instead of returning an empty string.
        switch (formatType) {
            case DateTime: pattern = "MM/dd/yyyy, hh:mm a"; break;
            case Date: pattern = "MM/dd/yyyy"; break;
            case MonthAndDay: pattern = "MMMM dd"; break;
            case MonthAndDayAndYear: pattern = "MMMM dd, yyyy"; break;
            case Time: pattern = "hh:mm a"; break;
            case TimeWithSingleDigitHour: pattern = "h:mm a"; break;
            case MonthDayTime: pattern = "hh:mma - MMM dd, yyyy"; break;
            case ShortMonthAndDay: pattern = "MMM dd"; break;
            case ShorterMonthAndDay: pattern = "MM/dd"; break;
            case ShortMonthShortDayFullYear: pattern = "MMM d, yyyy"; break;
            case DayTime: pattern = "E, hh:mm a"; break;
        }
        if (date != null && !pattern.isEmpty()) {
            // For example, "MM/dd/yyyy, hh:mm a" becomes "MM/dd/yyyy, HH:mm", and "hh:mma - MMM
            // dd, yyyy" becomes "HH:mm - MMM dd, yyyy".
            if (using24Format) {
                // 'h' becomes 'H' and the 'a' AM/PM marker is dropped from the pattern.
                pattern = pattern.replaceAll("h", "H").replaceAll("\\s*a", "");
            }
            SimpleDateFormat sdf = newDateFormat(pattern);
            return sdf.format(date);
        }
        // A null date yields an empty string.
        return "";
    }

    public static long toMillis(Date exportDateTime) {
        // A null date maps to 0; otherwise the Calendar round trip gives the Date's own epoch
        // milliseconds.
        if (exportDateTime != null) {
            Calendar cal=Calendar.getInstance();
            cal.setTime(exportDateTime);
            return cal.getTimeInMillis();
        }
        return 0;
    }
}
