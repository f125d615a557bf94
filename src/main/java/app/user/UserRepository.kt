package app.user

import app.account.UserSession
import app.drabelio.model.UserProfile
import resource.Resource
import rx.Observable

/**
 * The user session, with a stream of the user's profile: each change of the stored user is
 * emitted, an empty Resource when nobody is signed in.
 */
interface UserRepository : UserSession {
    fun observeUser(): Observable<Resource<UserProfile>>

    /**
     * Reads the signed-in user again from the server.
     */
    fun refreshUser(): UserProfile
}
