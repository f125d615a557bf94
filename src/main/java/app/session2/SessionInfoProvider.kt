/*
 * Builds and keeps the request data for a session. Each createSessionInfo call gathers app and
 * device info, reads and increments a per-app resume counter in preferences, and measures time
 * since process start. It then stores the result in sessionInfo, which getSessionInfo returns and
 * which stays null before the first call.
 */
package app.session2

import android.content.Context
import android.content.SharedPreferences
import device.DeviceDataProvider
import doctor.DoctorPrefs
import doctor.PrefKey
import session.AppInfoOptions
import session.AppInfoProvider
import session2.PxState
import util.IntPair
import util.StartTime
import java.util.Date

class SessionInfoProvider(private val context: Context): SessionInfoSource {
    @JvmField
    var sessionInfo: RequestData? = null
    override fun getSessionInfo(): RequestData? {
        return sessionInfo
    }

    override fun createSessionInfo(session : PxState, options: AppInfoOptions): RequestData {
        val appInfo = AppInfoProvider(session, options).getAppInfo(context)
        val deviceInfo = DeviceDataProvider().getDeviceData(context)
        val startTimeMillis = StartTime.startTimeMillis
        val preferences: SharedPreferences? = DoctorPrefs.getPreferences(session.appId)
        // Missing preferences or a missing key count as 0. The pair keeps the count read before
        // the increment, so a stored 3 gives 3 here and saves 4.
        val resume = preferences?.getInt(PrefKey.RESUME_COUNTER.key, 0) ?: 0
        DoctorPrefs.saveResumeCounter(resume + 1, session.appId)
        // Milliseconds since StartTime.startTimeMillis, narrowed to Int.
        val elapsed = (Date().time - startTimeMillis).toInt()
        val startTime = IntPair(resume, elapsed)
        val appResumed = Date()
         val requestData = RequestData(appInfo, deviceInfo, startTime, appResumed)
        sessionInfo = requestData
        return requestData
    }
}
