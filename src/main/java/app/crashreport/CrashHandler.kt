/*
 * Process-wide uncaught-exception handler that records only crashes whose stack trace has a frame
 * from com.evreren.mobile_sdk. For those it gathers the exception text, stack, timestamp, apiKey,
 * device data and app info into a map. It then serializes the map to JSON and saves it through
 * DoctorPrefs under the apiKey. Afterwards it passes the exception to previousHandler.
 */
package app.crashreport

import app.pinning.CollectorClient
import com.evreren.mobile_sdk.session.PXSessionsManager
import device.DeviceDataProvider
import doctor.DoctorPrefs
import doctor.LogLevel
import org.json.JSONObject
import report.ReportKeys
import session.AppInfoOptions
import session.AppInfoProvider
import java.util.Date

object CrashHandler : Thread.UncaughtExceptionHandler {
    var started = false
    /**
     * Set on the first call and never reset, so any later call, including one raised while
     * reporting, returns at once.
     */
    var handling = false
    var active = false
    var previousHandler: Thread.UncaughtExceptionHandler? = null
    val reportClient = CollectorClient()
    var apiKey: String? = null
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (handling) {
            return
        }
        handling = true
        // Only crashes that pass through the SDK's own code are reported
        val element = e.stackTrace.firstOrNull { it.className.startsWith("com.evreren.mobile_sdk")}
        if (element != null) {
            val obj = HashMap<String, Any?>()
            // Without a session context from PXSessionsManager.b the map stays empty, so an empty
            // JSON object is saved.
            PXSessionsManager.b?.let {
                    context ->
                val appInfo = AppInfoProvider(null, AppInfoOptions()).provide(context)
                val deviceData = DeviceDataProvider().provide(context)

                obj[ReportKeys.key(4)] = e.stackTrace.map { it.toString() }
                obj[ReportKeys.key(1)] = e.toString()
                obj[ReportKeys.key(2)] = e.message.toString()
                // Seconds since the epoch, from integer division of milliseconds by 1000.
                obj[ReportKeys.key(5)] = (Date().time / 1000)
                obj[ReportKeys.key(6)] = apiKey
                obj[ReportKeys.key(7)] = deviceData.model
                obj[ReportKeys.key(8)] = deviceData.brand
                obj[ReportKeys.key(9)] = deviceData.manufacturer
                obj[ReportKeys.key(10)] = deviceData.osVersion
                obj[ReportKeys.key(11)] = appInfo.appVersion
                obj[ReportKeys.key(12)] = appInfo.appBuild
            }
            val optionsJson = JSONObject()
            // Used only to copy entries; putOpt skips null values, so absent fields are left out
            // of the JSON.
            obj.mapNotNull { entry ->
                optionsJson.putOpt(entry.key, entry.value)
            }
            val encodedReport =optionsJson.toString()
            // Nothing is saved when apiKey is null.
            apiKey?.let {
                DoctorPrefs.save(encodedReport, LogLevel.EXCEPTION, it)
            }
        }
        previousHandler?.uncaughtException(t, e)
    }
}
