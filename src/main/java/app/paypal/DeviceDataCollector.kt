/*
 * Builds live-environment Magnes settings, applies them to the shared MagnesSDK instance and then
 * asks it to collect and submit device data. The result is the client metadata id, or null when
 * the SDK raises InvalidInputException. Callers reach the code through the single Collector held
 * in the companion object.
 */
package app.paypal

import android.content.Context
import android.util.Log
import lib.android.paypal.com.magnessdk.InvalidInputException
import lib.android.paypal.com.magnessdk.Environment
import lib.android.paypal.com.magnessdk.MagnesSDK
import lib.android.paypal.com.magnessdk.MagnesSettings
import lib.android.paypal.com.magnessdk.MagnesSource

class DeviceDataCollector {

    class Collector {
        /**
         * existingId is passed straight to collectAndSubmit. The method returns null only when
         * InvalidInputException is caught; otherwise it returns whatever paypalClientMetaDataId
         * holds.
         */
        fun collect(context: Context, existingId: String?): String? {
            val config = MagnesSettings.Builder(context)
                    .setMagnesEnvironment(Environment.LIVE)
                    .disableBeacon(false)
                    .enableNetworkOnCallerThread(false)
                    .setMagnesSource(MagnesSource.DEFAULT)
                    .build()
            // The configuration is applied to the shared MagnesSDK instance on every call, before
            // collection.
            MagnesSDK.getInstance().setUp(config)
            var returnedId: String? = null
            try {
                val newId = MagnesSDK.getInstance().collectAndSubmit(context, existingId, null)
                returnedId = newId.paypalClientMetaDataId
                // evaluated without using the results
                returnedId?.length
                existingId == returnedId
            } catch (e: InvalidInputException) {
                // Only InvalidInputException is handled here; any other exception from the SDK
                // propagates to the caller.
                Log.e("DTPL", e.localizedMessage)
            }
            return returnedId
        }
    }

    companion object {
        @JvmField
        val instance = Collector()
    }
}
