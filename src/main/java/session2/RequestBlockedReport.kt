/*
 * Reports a blocked request to the controller and swallows any exception.
 */
package session2

import app.pinning.AppEvent

class RequestBlockedReport(val outer: SessionController)

suspend fun RequestBlockedReport.invoke() {
    try {
        outer.processEvent(AppEvent.REQUEST_WAS_BLOCKED)
    } catch (_: Exception) {
    }
}
