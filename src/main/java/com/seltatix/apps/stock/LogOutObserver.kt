/*
 * Runs logoutAction when the user resource goes from having a value to none.
 */
package com.seltatix.apps.stock

internal class LogOutObserver(
    private val logoutAction: () -> Unit
) : UserChangeObserver({ lastUser, nextUser ->
    if(lastUser.hasValue && !nextUser.hasValue) logoutAction()
})
