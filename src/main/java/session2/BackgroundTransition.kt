/*
 * Queues the background-transition event on the controller for later handling.
 */
package session2

import app.pinning.AppEvent

class BackgroundTransition(val outer: SessionController)

suspend fun BackgroundTransition.invoke() {
    outer.queueEvent(AppEvent.APP_WENT_TO_BACKGROUND)
}
