package app.account

import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile

interface UserSession {
    fun setUserProperties(userProperties: Attributes): UserProfile

    fun addUserProperties(userProperties: Attributes): UserProfile

    fun clearUserProperties(userProperties: Attributes)

    fun isSignedIn(): Boolean

    fun updateUserProperties(userPropertiesToUpdate: Attributes): UserProfile

    /**
     * May be null, unlike getUserPropertyDefaults, which is never null.
     */
    fun getUserProperties(): UserProfile?
    fun getUserPropertyDefaults(): UserProfile

    fun storeTokens(tokens: Map<String, String>)
    fun signOut()
}
