// Stand-in for com.mapbox.maps.threading.AnimationThreadController of the Mapbox Maps SDK, which no registry
// here serves. The map's animators run on the main thread, so work for them is posted there.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

object AnimationThreadController {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun postOnAnimatorThread(block: () -> Unit) {
        handler.post(block)
    }
}
