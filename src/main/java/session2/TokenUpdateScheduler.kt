/*
 * Sends a scheduled token update event to the owner and ignores any exception it throws.
 */
package session2

import app.pinning.AppEvent

class TokenUpdateScheduler(private val owner: SessionController) {
    suspend fun schedule() {
        try {
            owner.processEvent(AppEvent.TOKEN_SCHEDULED_UPDATE)
        } catch (e: Exception) {
        }
    }
}
