/*
 * Records login and sign-up events, each with the auth method and user id.
 */
package app.ui.auth

import app.auth.method.AuthMethod
import app.auth.method.Route

interface AuthEventTracker {
    fun trackLogin(authMethod: AuthMethod, userId: String)

    fun trackSignUp(authMethod: AuthMethod, authFrom: Route, userId: String, optInSignUp: String)
}
