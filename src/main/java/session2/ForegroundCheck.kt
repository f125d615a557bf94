/*
 * On return to foreground, starts a new session when retryCount is zero; otherwise reports the
 * event only if a session exists, ignoring failures.
 */
package session2

import app.pinning.AppEvent

class ForegroundCheck(val outer: SessionController)

suspend fun ForegroundCheck.invoke() {
    when {
        outer.session.retryCount == 0 -> {
            outer.startNewSession()
        }

        outer.session.session != null -> {
            try {
                outer.processEvent(AppEvent.APP_RETURNS_FROM_BACKGROUND)
            } catch (e: Exception) {
                // Ignore
            }
        }
    }
}
