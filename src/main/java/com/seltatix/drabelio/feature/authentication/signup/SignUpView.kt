/*
 * Lists the callbacks the sign-up presenter uses to drive its screen: submit-button state, the
 * loading indicator, errors keyed by field type, and navigation after sign-up.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.auth.method.ErrorDescription
import app.drabelio.model.UserProperty
import kotlin.reflect.KClass

interface SignUpView {

    fun showError(e: Throwable)

    fun disableSubmit()

    fun hideLoading()

    fun configureSoftInput()

    fun clearErrors()

    fun enableSubmit()

    fun navigateNext(isFromCheckoutScreen: Boolean)

    fun showValidationErrors(errors: Map<KClass<out UserProperty>, ErrorDescription>)

    fun showLoading()

}
