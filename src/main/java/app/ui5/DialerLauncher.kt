package app.ui5

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import logging.Logger

/** Opens the phone dialer with a number filled in (the user places the call). */
object DialerLauncher {

    /** Returns false when there is no activity or no app can dial. */
    @JvmStatic
    fun dial(activity: Activity?, phone: String?): Boolean {
        if (activity == null) return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.orEmpty())))
            true
        } catch (e: ActivityNotFoundException) {
            Logger.error(e, "No dialer for $phone")
            false
        }
    }

    @JvmStatic
    fun call(activity: Activity?, phone: String?): Boolean = dial(activity, phone)
}
