/*
 * Refreshes headers first, then starts a session only if SessionPolicy allows this context.
 */
package session2

import app.utils.SessionPolicy

class SessionStartHandler(val outer: SessionController)

suspend fun SessionStartHandler.invoke() {
    outer.updateHeaders()

    if (SessionPolicy.allows(outer.context)) {
        outer.startNewSession()
    }
}
