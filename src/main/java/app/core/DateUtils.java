/*
 * Groups unrelated helpers: a rounded percentage, shifting store opening times between the
 * device's and the store's UTC offsets, reading either side of a pipe-delimited string, joining
 * two date strings into a calendar label, a bounded random long, and an OkHttp builder hook.
 * convertStartEndTime relies on toStoreLocal, and both pipe readers rely on splitPipe.
 */
package app.core;

import androidx.annotation.Nullable;

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import okhttp3.OkHttpClient;
import app.database.migration.FormatUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.regex.Pattern;

public class DateUtils {
    private final static Pattern NON_ASCII = Pattern.compile("[^\\x00-\\x7f]");
    /**
     * The pipe is escaped because String.split takes a regex, where a bare | is alternation and
     * would split between every character.
     */
    private static String pipeSeparator = "\\|";

    /**
     * For example, percentOf(15, 20) computes 15 * 20 / 100 = 3.0, which is then rounded to two
     * decimals by FormatUtils.
     */
    public static double percentOf(double lhs, double rhs) {
        double value = (lhs * rhs / 100);
        return FormatUtils.roundToDecimalString(value, 2);
    }

    /**
     * Builds a new StartEndTime rather than changing the input. It shifts start and end with
     * toStoreLocal and recurses into the next-day and previous-day links, copying only the fields
     * that are non-null.
     */
    public static StartEndTime convertStartEndTime(StartEndTime startEndTime, Store store) {
        StartEndTime time = new StartEndTime();
        if (startEndTime.getStartTime() != null) {
            time.setStartTime(toStoreLocal(startEndTime.getStartTime(), store));
        }
        if (startEndTime.getEndTime() != null) {
            time.setEndTime(toStoreLocal(startEndTime.getEndTime(), store));
        }
        if (startEndTime.getNexDay() != null) {
            time.setNextDay(convertStartEndTime(startEndTime.getNexDay(), store));
        }
        if (startEndTime.getPrevDay() != null) {
            time.setPrevDay(convertStartEndTime(startEndTime.getPrevDay(), store));
        }

        return time;
    }

    public static OkHttpClient.Builder withDefaultFlag(OkHttpClient.Builder httpClientBuilder) {
        return withFlag(httpClientBuilder, true);
    }

    /**
     * Returns the builder unchanged whatever isBetaBuild is, so withDefaultFlag adds nothing
     * either.
     */
    public static OkHttpClient.Builder withFlag(OkHttpClient.Builder builder, boolean isBetaBuild) {
        return builder;
    }


    /**
     * Only an exact two-part split counts: "a|b" gives "a", "|b" gives "", and "a|b|c" gives "".
     * "a|" also gives "", because split drops the trailing empty part and leaves one element. A
     * null input or one with no pipe gives "".
     */
    public static String getBeforePipe(String str) {
        String[] split = splitPipe(str);
        return split.length == 2 ? split[0] : "";
    }

    /**
     * "a|b" gives "b". Any other shape returns the input itself, so "a|" gives "a|", "a|b|c" is
     * returned whole, and null stays null.
     */
    public static String getAfterPipe(String str) {
        String[] split = splitPipe(str);
        return split.length == 2 ? split[1] : str;
    }

    /**
     * nextDouble lies in [0, 1), so the result ranges from 0 to 123456788. A fresh Random is
     * created on each call.
     */
    public static long nextRandomLong() {
        Random rand = new Random();
        double val = rand.nextDouble() * 123456789L;
        return (long) val;
    }

    /**
     * The device offset is taken for the current moment rather than for date, and is truncated to
     * whole hours, so UTC+5:30 counts as 5. For example, with a device at UTC+2 and
     * store.getUtcOffset() of -5, diff = 2 - (-5) = 7 and the date moves 7 hours later.
     */
    public static Date toStoreLocal(Date date, Store store) {

        Calendar cal = Calendar.getInstance();
        //Raw offset from GMT in milliseconds
        int offsetMillis = cal.get(Calendar.ZONE_OFFSET);
        //Daylight saving offset in milliseconds
        offsetMillis += cal.get(Calendar.DST_OFFSET);

        //Calculate the difference in hours
        int diff = offsetMillis / (1000 * 60 * 60) - store.getUtcOffset();
        return new Date(date.getTime() + diff * 60 * 60 * 1000);
    }

    /**
     * This is the inverse of toStoreLocal: diff is the store offset minus the device offset. With
     * a device at UTC+2 and a store at -5, diff = -7 and the date moves 7 hours earlier.
     */
    public static Date toDeviceLocal(Date date, Store store) {

        Calendar cal = Calendar.getInstance();
        //Raw offset from GMT in milliseconds
        int offsetMillis = cal.get(Calendar.ZONE_OFFSET);
        //Daylight saving offset in milliseconds
        offsetMillis += cal.get(Calendar.DST_OFFSET);

        //Calculate the difference in hours
        int diff = offsetMillis / (1000 * 60 * 60);
        diff = store.getUtcOffset() - diff;

        return new Date(date.getTime() + diff * 60 * 60 * 1000);
    }

    /**
     * For example, start "1-2", end "3-4" and a null separator give "12-34 Cal". If both inputs
     * are skipped the result is "", not " Cal".
     */
    public static String formatCalendarName(@Nullable String startDate, @Nullable String endDate, @Nullable String separator) {
        return joinWithSeparator(startDate, endDate, separator, "%1$s Cal");
    }

    /**
     * Skips null, empty and literal "null" inputs and removes every hyphen from the rest. The
     * separator, "-" by default, is used only when both parts are present. With one part present,
     * that part alone is formatted. The format is applied only to a non-empty value, so an
     * all-skipped call returns "".
     */
    public static String joinWithSeparator(@Nullable String start, @Nullable String endDate, @Nullable String separator, String format) {
        String value = "";
        if (start != null && !start.equals("null") && !start.isEmpty()) {
            value = start.replace("-", "");
        }

        if (endDate != null && !endDate.equals("null") && !endDate.isEmpty()) {
            if (!value.isEmpty()) value += (separator == null ? "-" : separator) + endDate.replace("-", "");
            else value = endDate.replace("-", "");
        }
        return !value.isEmpty() ? String.format(format, value) : value;
    }

    /**
     * Returns an empty array for null or pipe-free input, so the callers' length check fails and
     * they fall back to their defaults.
     */
    private static String[] splitPipe(String str) {
        return str != null && str.contains("|") ? str.split(pipeSeparator) : new String[] {};
    }
}
