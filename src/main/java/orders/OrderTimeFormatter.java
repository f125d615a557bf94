/*
 * Builds two-part ready-time text for recent orders, picking delivery or carryout wording from the
 * order's delivery mode. getOrderTimeParts reads the order's ready time, then gives either an ASAP
 * range or, for scheduled and completed orders, a day word plus a clock time; getOrderTimeText
 * joins the two parts with a space. A missing context, store, mode or order yields an empty array,
 * which getOrderTimeText turns into an empty string.
 */
package orders;

import android.content.Context;

import com.redrobin.appstore.R;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.Date;
import java.util.Locale;

import app.delivery2.DateTimeExtensionsKt;
import app.model2.LegacyDeliveryMode;
import app.order.RecentOrderExtensionsKt;
import app.order3.DateUtils;

public class OrderTimeFormatter {
    public static String getOrderTimeText(Context context, RecentOrder recentOrder) {

        // orderCompleted and isASAP are both passed as true, so the ASAP branch is never taken
        // here and the completed-order wording is always used.
        String[] estimatedTime = getOrderTimeParts(context, recentOrder.store, recentOrder, LegacyDeliveryMode.fromString(recentOrder.deliveryMode), true, true);

        // Fewer than two parts happens only for the empty array returned when an input is missing.
        if (estimatedTime.length >= 2) {
            return estimatedTime[0] + " " + estimatedTime[1];
        }

        return "";
    }
    private static String formatTime(String timezone, int minMinutes, int maxMinutes) {
        return String.format(Locale.getDefault(), "", minMinutes, timezone, maxMinutes);
    }

    /**
     * Fills the placeholders of the given string resource with formatArgs, using the context's
     * locale resources.
     */
    private static String getFormattedString(Context context, int id, Object... formatArgs) {
        return context.getString(id, formatArgs);
    }
    private static String[] getCarryoutTimeParts(Context context, Store store, Date date, String timezone, boolean orderCompleted, boolean isASAP) {
        String[] estimatedTime;
        // ASAP wording applies only to orders still in progress; a completed ASAP order falls
        // through to the date-based text.
        if (isASAP && !orderCompleted) {
            // The carryout ASAP window is 18 to 23 minutes, passed to formatTime as its min and
            // max.
            int min = 18;
            int max = 23;
            String timeRange = formatTime(timezone, min, max);
            estimatedTime = new String[]{context.getString(R.string.carryout_order_asap_remaining_time_first_part),
                    timeRange};
        } else {
            String friendlyTime = DateUtils.formatDate(date, "h:mm a");
            String day;
            // Today and tomorrow become lowercased localized words; any other date uses the
            // pattern "EEEE, MMM", a weekday name and an abbreviated month.
            if (DateUtils.isToday(date)) {
                day = context.getString(R.string.today).toLowerCase();
            } else if (DateUtils.isTomorrow(date)) {
                day = context.getString(R.string.tomorrow).toLowerCase();
            } else {
                day = DateUtils.formatDate(date, "EEEE, MMM");
            }
            // The day fills the first part's placeholder, and the h:mm a clock time, such as 6:05
            // PM, fills the second.
            if (orderCompleted) {
                estimatedTime = new String[]{getFormattedString(context, R.string.order_completed_time_first_time, day), getFormattedString(context, R.string.order_completed_time_second_time, friendlyTime)};
            } else {
                estimatedTime = new String[]{getFormattedString(context, R.string.carryout_order_scheduled_remaining_time_first_part, day), getFormattedString(context, R.string.carryout_order_scheduled_remaining_time_second_part, friendlyTime)};
            }
        }
        return estimatedTime;
    }

    private static String[] getDeliveryTimeParts(Context context, Store store, Date date, String timezone, boolean orderCompleted, boolean isASAP) {
        String[] estimatedTime;
        if (isASAP && !orderCompleted) {
            // The delivery ASAP window is 45 to 55 minutes, longer than the carryout window of 18
            // to 23.
            int min = 45;
            int max = 55;
            String timeRange = formatTime(timezone, min, max);
            estimatedTime = new String[]{context.getString(R.string.delivery_order_asap_remaining_time_first_part), timeRange};
        } else {
            // Uses the same day and time logic as carryout; only the string resources differ.
            String friendlyTime = DateUtils.formatDate(date, "h:mm a");
            String day;
            if (DateUtils.isToday(date)) {
                day = context.getString(R.string.today).toLowerCase();
            } else if (DateUtils.isTomorrow(date)) {
                day = context.getString(R.string.tomorrow).toLowerCase();
            } else {
                day = DateUtils.formatDate(date, "EEEE, MMM");
            }
            if (orderCompleted) {
                estimatedTime = new String[]{getFormattedString(context, R.string.order_delivered_time_first_time, day), getFormattedString(context, R.string.order_delivered_time_second_time, friendlyTime)};
            } else {
                estimatedTime = new String[]{getFormattedString(context, R.string.delivery_order_scheduled_remaining_time_first_part, day), getFormattedString(context, R.string.delivery_order_scheduled_remaining_time_second_part, friendlyTime)};
            }
        }
        return estimatedTime;
    }

    public static String[] getOrderTimeParts(Context context, Store store, RecentOrder order,
                                             LegacyDeliveryMode mode, boolean orderCompleted, boolean isASAP) {
        String[] estimatedTime;
        // All four inputs must be non-null; otherwise an empty array is returned rather than an
        // exception thrown.
        if (context != null && store != null && mode != null && order != null){
            // The ready time is converted to a java.util.Date for DateUtils formatting and for the
            // today and tomorrow checks.
            Date date = DateTimeExtensionsKt.toLegacyDate(RecentOrderExtensionsKt.getReadyDateTime(order));
            // The timezone stays empty and is passed on only to formatTime for ASAP ranges.
            String timezone = "";

            // Dispatch is treated as delivery; every other mode gets carryout wording.
            if (mode == LegacyDeliveryMode.Delivery || mode == LegacyDeliveryMode.Dispatch) {
                estimatedTime = getDeliveryTimeParts(context, store, date, timezone, orderCompleted, isASAP);
            } else {
                estimatedTime = getCarryoutTimeParts(context, store, date, timezone, orderCompleted, isASAP);
            }
        } else {
            estimatedTime = new String[]{};
        }

        return estimatedTime;
    }
}
