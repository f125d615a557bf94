/*
 * Starts the EvreRen SDK for the application and serves as its delegate. initialize logs the SDK
 * version and then calls startSdk. startSdk builds a PXPolicy that intercepts and retries URL
 * requests, with the doctor check turned off. It passes that policy, the app id and this object to
 * EvreRen.start. Each delegate callback only writes a fixed log line and ignores its arguments.
 */
package app.evreren

import android.app.Application
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenDelegate
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import logging.Logger

object EvreRenInitializer : EvreRenDelegate {
    fun initialize(application: Application){
        val appId = "YOUR_PX_APP_ID"
        val delegate = this
        val sdkVersion = EvreRen.sdkVersion()
        Logger.log.write("EvreRen SDK Version: $sdkVersion")
        startSdk(application, delegate, appId)
    }

    private fun startSdk(
        application: Application,
        delegate: EvreRenDelegate,
        appId: String
    ) {
        // The policy is fully configured before EvreRen.start receives it.
        val policy = PXPolicy()
        policy.urlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST
        policy.setDoctorCheckEnabled(false)
        EvreRen.start(application, appId, delegate, policy)
    }

    override fun evrerenChallengeCancelledHandler(appId: String) {
        Logger.log.write("EvreRen Challenge Cancelled")
    }

    override fun evrerenChallengeSolvedHandler(appId: String) {
        Logger.log.write("EvreRen Challenge Solved")
    }

    /**
     * The new headers are neither read nor stored here; only the fact of the update is logged.
     */
    override fun evrerenHeadersWereUpdated(headers: HashMap<String, String>, appId: String) {
        Logger.log.write("EvreRen Headers Were Updated")
    }

    override fun evrerenRequestBlockedHandler(url: String?, appId: String) {
        Logger.log.write("EvreRen Request Blocked")
    }
}
