/*
 * Runs logInAction when the user resource goes from no value to having one.
 */
package com.seltatix.apps.stock

internal class LogInObserver(
    private val logInAction: () -> Unit
): UserChangeObserver({ lastUser, nextUser ->
    if(!lastUser.hasValue && nextUser.hasValue) logInAction()
})
