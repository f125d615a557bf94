/*
 * Reconciles a requested user id with the one stored for the session's app id, treating empty as
 * null. A changed id saves the previous one as OLD_USER_ID, stores the new one and enqueues both;
 * a first id enqueues it alone; an unchanged id does nothing.
 */
package session2

import app.density.AccountInfo
import storage.LogLevel

class UserIdChangeHandler(val userId: String?, val outer: SessionController)

suspend fun UserIdChangeHandler.invoke() {
    val trimmedUserId = userId?.let {
        if (it.isNotEmpty()) it else null  // treat empty string as null
    }
    val previousUserId = outer.localDataManager.read(LogLevel.USER_ID, outer.session.appId)
    if (trimmedUserId != null) {
        // Setting a (possibly new) userId
        if (previousUserId != null) {
            if (trimmedUserId != previousUserId) {
                outer.localDataManager.write(previousUserId, LogLevel.OLD_USER_ID, outer.session.appId)
                outer.setUserId(trimmedUserId)
                outer.enqueueUserData(AccountInfo(trimmedUserId, previousUserId, null))
            }
        } else {
            // No previous userId — no oldUser
            outer.setUserId(trimmedUserId)
            outer.enqueueUserData(AccountInfo(trimmedUserId, null, null))
        }
    } else if (previousUserId != null) {
        // Clearing the userId (null / empty)
        outer.localDataManager.write(previousUserId, LogLevel.OLD_USER_ID, outer.session.appId)
        // Clearing enqueues no AccountInfo; only the stored ids change.
        outer.setUserId(null)
    }
}
