/*
 * Sends one report through CrashHandler's shared reportClient, then clears the tag's stored entry
 * by saving null. The clear runs only if sending succeeds, and all exceptions are swallowed.
 */
package app.crashreport

import device.DeviceData
import doctor.DoctorPrefs
import doctor.LogLevel
import session.AppInfo

class ReportSenderTask(
    val tag: String,
    val message: String,
    val appInfo: AppInfo,
    val deviceData: DeviceData
) {
    suspend inline fun run() {
        try {
            CrashHandler.reportClient.reportEvent(tag, message, true, appInfo, deviceData)
            try {
                DoctorPrefs.save(null, LogLevel.EXCEPTION, tag)
            }catch (e: Exception) {
            }
        }catch (e: Exception){}
    }
}
