package app.account

import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile

interface UserSession {
    fun setUserProperties(userProperties: Attributes?): UserProfile

    fun addUserProperties(userProperties: Attributes?): UserProfile

    fun clearUserProperties(userProperties: Attributes?)

    val isSignedIn: Boolean

    fun updateUserProperties(userPropertiesToUpdate: Attributes?): UserProfile

    /**
     * May be null, unlike userPropertyDefaults, which is never null.
     */
    val userProperties: UserProfile?
    val userPropertyDefaults: UserProfile

    /**
     * The map may be null, and its keys and values may be null.
     */
    fun storeTokens(tokens: MutableMap<String?, String?>?)
    fun signOut()
}
