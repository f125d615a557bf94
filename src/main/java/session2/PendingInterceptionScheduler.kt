package session2

import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import java.util.Timer
import java.util.TimerTask
import storage.LogLevel

class PendingInterceptionScheduler(val outer: SessionController, val enabled: Boolean, val url: String)

/**
 * Adds the URL to [pendingQueue] when a user id is stored and the interception
 * type matches [enabled], then starts a 5 s timer for this app id unless one
 * is already registered.
 */
fun PendingInterceptionScheduler.invoke() {
    val userId = outer.localDataManager.read(LogLevel.USER_ID, outer.session.appId)
    /**
     * Without a stored user id, nothing is queued and no timer starts.
     */
    userId ?: return

    val interceptionType = outer.session.policy.urlRequestInterceptionType
    /**
     * Tracks only when enabled equals (type != NONE): interception on and enabled, or off and
     * disabled.
     */
    val shouldTrack = (interceptionType != PXPolicyUrlRequestInterceptionType.NONE && enabled) ||
        (interceptionType == PXPolicyUrlRequestInterceptionType.NONE && !enabled)
    if (!shouldTrack) return

    outer.pendingQueue.add(url)

    val appId = outer.session.appId
    /**
     * One timer per app id; later URLs join the queue without restarting the 5 s wait.
     */
    if (outer.timers[appId] == null) {
        val timer = Timer()
        outer.timers[appId] = timer
        val expireTask = ExpireTask(outer, appId)
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    expireTask.run()
                } finally {
                    timer.cancel()
                }
            }
        }, 5000)
    }
}
