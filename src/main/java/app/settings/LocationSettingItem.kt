/*
 * Settings row whose switch reflects whether location can be requested, checked against the
 * context captured on attach.
 */
package app.settings

import android.content.Context
import app.location.LocationHelper
import com.redrobin.appstore.R

class LocationSettingItem(
    onSwitch: (Boolean) -> Unit)
  : SettingItem(
    R.string.settings_location_title,
    R.string.settings_location_details,
    onSwitch) {

  private lateinit var context: Context

  override fun onAttached(context: Context) {
    super.onAttached(context)
    this.context = context
  }

  /**
   * onAttached must run first, because reading the lateinit context before then throws.
   */
  override fun isEnabled() = LocationHelper.canRequestLocation(context)
}
