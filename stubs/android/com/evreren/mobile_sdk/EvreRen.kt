// Stand-in for the vendor bot-defence SDK's entry point (com.evreren.mobile_sdk.EvreRen), which no
// registry serves. Only the members the app calls; it blocks nothing and never raises a challenge.
package com.evreren.mobile_sdk

import android.app.Application
import com.evreren.mobile_sdk.main.PXPolicy

object EvreRen {
    private var policy: PXPolicy? = null
    private var delegate: EvreRenDelegate? = null

    @JvmStatic
    fun sdkVersion(): String = "0"

    @JvmStatic
    fun start(application: Application, appId: String, delegate: EvreRenDelegate?, policy: PXPolicy) {
        this.delegate = delegate
        this.policy = policy
    }

    /** No response is ever a challenge answer here. */
    @JvmStatic
    fun isChallengeSolvedError(response: String): Boolean = false
}
