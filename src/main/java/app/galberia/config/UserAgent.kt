/*
 * Builds a user-agent string from app and device fields. create reads manufacturer, model and OS
 * release from android.os.Build, and the density qualifier from the context's display metrics. For
 * example, app M version 2.1 build 45 on maker X, model Y1, release 14, density 2.625 gives
 * M/2.1/45(Android;X;Y1;14;xxhdpi).
 */
package app.galberia.config

import android.content.Context
import android.os.Build

class UserAgent private constructor(
    val userAgent: String,
) {
    companion object Factory {
        fun create(
            context: Context,
            appInfo: AppInfo,
        ): UserAgent {
            val deviceInfo = DeviceInfo(
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                screenDensity = toDensityQualifier(context.resources.displayMetrics.density),
            )
            return buildUserAgent(deviceInfo, appInfo)
        }

        /**
         * Being public, this accepts any DeviceInfo without touching Build or a Context. Values
         * are joined verbatim, so a slash or semicolon inside a field is not escaped.
         */
        fun buildUserAgent(
            device: DeviceInfo,
            appInfo: AppInfo,
        ): UserAgent = UserAgent(
            "${appInfo.name}/${appInfo.version}/${appInfo.build}" +
                    "(${device.os};${device.manufacturer};${device.model};${device.osVersion};${device.screenDensity})",
        )
    }
}
