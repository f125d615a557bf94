/*
 * Declares the user account lifecycle: sign-in, sign-up, password reset, profile updates, token
 * storage and sign-out. Sign-in, sign-up and updates return the resulting UserProfile.
 */
package app.account

import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile

interface UserSession {
    fun signIn(userProperties: Attributes): UserProfile

    fun signUp(userProperties: Attributes): UserProfile

    fun resetPassword(userProperties: Attributes)

    fun isSignedIn(): Boolean

    fun updateUserProperties(userPropertiesToUpdate: Attributes): UserProfile

    /**
     * May be null, unlike getUserPropertyDefaults, which is never null.
     */
    fun getUserProperties(): UserProfile?
    fun getUserPropertyDefaults(): UserProfile

    /**
     * Tokens arrive as a map of string keys to string values.
     */
    fun storeTokens(tokens: Map<String, String>)
    fun signOut()
}
