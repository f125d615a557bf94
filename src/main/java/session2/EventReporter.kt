/*
 * Passes one event to the controller and swallows any exception it throws.
 */
package session2

import app.pinning.AppEvent

class EventReporter(val outer: SessionController, val event: AppEvent)

suspend fun EventReporter.invoke() {
    try {
        outer.processEvent(event)
    } catch (_: Exception) {
    }
}
