/*
 * Remembers the previous user resource and passes the previous and next values to updateAction on
 * each emission after the first; the first is only stored.
 */
package com.seltatix.apps.stock

import app.drabelio.model.UserProfile
import resource.Resource
import rx.functions.Action1

internal open class UserChangeObserver(
    private val updateAction: (lastUser: Resource<UserProfile>, nextUser: Resource<UserProfile>) -> Unit
): Action1<Resource<UserProfile>> {

    lateinit var lastUser: Resource<UserProfile>

    override fun call(nextUser: Resource<UserProfile>) {
        if(::lastUser.isInitialized) updateAction(lastUser, nextUser)
        lastUser = nextUser
    }
}
