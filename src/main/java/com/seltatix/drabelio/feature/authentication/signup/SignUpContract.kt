/*
 * Declares the presenter operations a sign-up screen calls: attach and detach a view, validate
 * input, create an account, clear the error state.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.drabelio.model.Attributes

interface SignUpContract<V> {

    fun attachView(view: V)

    fun onDetach()

    fun validateAndEnableSubmit(userProperties: Attributes)

    fun createAccount(
        userProperties: Attributes,
        optInSignUp: String,
        isFromCheckoutScreen: Boolean
    )

    fun clearError()

}
