package app.order3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.redrobin.appstore.R
import kotlin.jvm.JvmStatic

object DebugNotificationChannel {

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDebugChannel(context: Context) {
        // The user-visible name of the channel.
        val name = context.getString(R.string.debugChannelName)

        // The user-visible description of the channel.
        val description = context.getString(R.string.debugChannelDescription)

        // Importance cannot be changed by the app once the channel exists, only by the user.
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(
            context.getString(R.string.debugChannelId),
            name,
            importance
        )

        channel.description = description

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Repeated calls do not duplicate the channel, because an existing ID is reused.
     */
    @JvmStatic
    fun ensureDebugChannel(context: Context) {
        // Notification channels exist only from API 26, so older versions create nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDebugChannel(context)
        }
    }
}
