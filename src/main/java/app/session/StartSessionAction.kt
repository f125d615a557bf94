/*
 * Begins a touch session by clearing recorded events and restarting the idle timer, then marks
 * tracker and session as active.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class StartSessionAction: Action1 {
    suspend override fun invoke(scope: CoroutineScope) {
        TouchSessionTracker.resetEvents()
        TouchSessionTracker.restartIdleTimer()
        TouchSessionTracker.setState(IntentFactory.WAITING_FOR_TOUCHES)
        TouchSessionTracker.sessionData.state = OfferEnhancer.RUNNING
    }

}
