/*
 * Settings row for promotional email. Its switch shows on only when a profile exists and its email
 * subscription flag is true, so a null profile yields false.
 */
package app.settings

import app.drabelio.model.UserProfile
import com.redrobin.appstore.R

class EmailSettingItem(private val userAccessor: () -> UserProfile?, onSwitch: (Boolean) -> Unit)
  : SettingItem(
    R.string.notification_promo_email_setting_title,
    R.string.notification_promo_email_setting_details,
    onSwitch) {

  override fun isEnabled() = userAccessor()?.emailSubscription == true
}
