/*
 * Callbacks the presenter uses to drive the submit button, progress, errors and success.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

interface CompleteProfileView {
    fun disableCompleteButton()
    fun showProgress()
    fun hideProgress()
    fun hideKeyboard()
    fun showError(e: Throwable)
    fun onSignUpSuccess()
    fun enableCompleteButton()
}
