/*
 * Closed, serializable set of two method singletons, each tagged with a fixed name.
 */
package app.auth.method

import java.io.Serializable

sealed class AuthMethod(val methodName: String) : Serializable {

    object Facebook : AuthMethod("facebook")

    object Email : AuthMethod("email")
}
