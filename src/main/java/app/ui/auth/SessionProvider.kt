/*
 * Gives auth screens the current user session and the metrics provider.
 */
package app.ui.auth

import app.account.UserSession

interface SessionProvider {
    fun getSession(): UserSession
    fun getMetrics(): MetricsProvider
}
