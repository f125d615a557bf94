/*
 * Ends idle timing: cancels any timer, ignores cancel failures, clears the reference and marks the
 * session READY.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class StopTimerAction: Action1 {

    suspend override fun invoke(scope: CoroutineScope) {
        try {
            TouchSessionTracker.idleTimer?.cancel()
        } catch (e: Exception) {
        }
        TouchSessionTracker.idleTimer = null
        TouchSessionTracker.sessionData.state = OfferEnhancer.READY
    }

}
