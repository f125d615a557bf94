/*
 * Runs three cleanup steps in a fixed order: Facebook logout, a favorite-order event check, then
 * clearing the auth token. A failure in one step is logged and the next step still runs.
 */
package app.di

import logging.Logger
import app.store.AuthManager
import app.store.FavoriteOrderService

class StartupRunner {

    suspend fun runSteps() {
        runSafely { com.facebook.login.LoginManager.getInstance().logOut() }
        runSafely { FavoriteOrderService.getInstance().checkForOrderEvent() }
        runSafely { AuthManager.getInstance().setToken(null) }
    }

    private suspend fun runSafely(action: suspend () -> Unit) {
        runCatching {
            action()
        }.onFailure {
            Logger.instance.logError(it, "Failed to execute safely.")
        }
    }
}
