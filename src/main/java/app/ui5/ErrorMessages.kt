/*
 * Turns a caught throwable into text for the user. Network failures get a fixed network string
 * resource, other throwables use their own message, and a missing message or throwable falls back
 * to a generic string resource.
 */
package app.ui5

import android.content.Context
import core.R
import java.io.IOException
import java.net.UnknownHostException

object ErrorMessages {
  @JvmStatic
  fun getErrorMessage(context: Context?, exception: Throwable?): String = when {
    // Without a context no string resource can be read, so an empty string is returned before the
    // throwable is even looked at.
    context == null -> ""
    exception is UnknownHostException || exception is IOException -> getNetworkErrorMessage(context)
    exception != null -> exception.message ?: getGenericErrorMessage(context)
    else -> getGenericErrorMessage(context)
  }

  @JvmStatic
  private fun getGenericErrorMessage(context: Context): String {
    return context.getString(R.string.notification_message_error_generic)
  }

  @JvmStatic
  private fun getNetworkErrorMessage(context: Context): String {
    return context.getString(R.string.notification_message_error_network_specific)
  }
}
