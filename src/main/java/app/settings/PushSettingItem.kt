/*
 * Settings row for promotional push notifications.
 */
package app.settings

import app.drabelio.model.UserProfile
import app.ui5.NotificationUtils
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication

class PushSettingItem(private val userAccessor: () -> UserProfile?, onSwitch: (Boolean) -> Unit)
  : SettingItem(
    R.string.notification_prefs_promo_push,
    R.string.notification_prefs_push_disclaimer,
    onSwitch) {

  override fun isEnabled(): Boolean {
    // This is true only when system notifications are enabled for the app and the profile's push
    // flag is true; a missing profile gives false.
    return NotificationUtils.areNotificationsEnabled(DrabeLioApplication.appContext) &&
      userAccessor()?.pushNotificationSubscription == true
  }
}
