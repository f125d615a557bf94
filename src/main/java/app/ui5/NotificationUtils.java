/*
 * Reports whether the user allows this app's notifications, using NotificationManagerCompat.
 */
package app.ui5;

import android.content.Context;

public class NotificationUtils {
    public static boolean areNotificationsEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
