// Stand-in for the older vendor bot-defence SDK entry point (com.evreren.msdk.PXManager): start() only records the app id.
package com.evreren.msdk

import android.app.Application

class PXManager private constructor() {
    var appId: String? = null
        private set

    fun start(application: Application, appId: String) {
        this.appId = appId
    }

    companion object {
        private val instance = PXManager()

        @JvmStatic
        fun getInstance(): PXManager = instance
    }
}
