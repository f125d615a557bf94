/*
 * Validates and saves the favorite-store profile properties on behalf of a CompleteProfileView.
 * The activity calls updateSubmitState whenever the selection changes and submit on a tap. Both
 * use the same check, which passes only when a non-blank favorite store number is present. submit
 * copies the attributes, rewrites the first StringNameProperty to digits only, and hands the
 * result to saveProfile, whose request is passed to addSubscription. Results report back through
 * the view set by attachView.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import app.base.BasePresenter
import app.account2.ServiceLocator
import app.auth.method.EmptyErrorDescription
import app.auth.method.ValidationResult
import logging.Logger
import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile
import app.drabelio.model.UserProperty
import app.ui5.AuthRequestFactory
import app.userprops.ImmutableUserProperties
import app.userprops.StringNameProperty
import app.userprops.findFirstOfType
import app.userprops.valueOfType
import com.seltatix.nomnomsdk.auth.FavoriteStoreUserProperty
import kotlin.reflect.KClass

class CompleteProfilePresenter : BasePresenter<CompleteProfileView>() {

    fun disableSubmit() {
        view?.disableCompleteButton()
    }

    /**
     * If validation fails or no view is attached, nothing happens and no error is shown.
     */
    fun submit(userProperties: Attributes) {
        Logger.log("createAccountAttempt($userProperties)")
        val validationResult = validate(userProperties)
        val currentView = view
        if (currentView != null && validationResult.isSuccess) {
            currentView.hideKeyboard()
            currentView.showProgress()
            // Copying into a new list keeps normalizePhone from changing the caller's attributes.
            val properties = ArrayList(userProperties.attributes)
            normalizePhone(properties)
            saveProfile(ImmutableUserProperties(properties))
        }
    }

    fun updateSubmitState(userProperties: Attributes) {
        // With no view attached there is no button to update.
        val currentView = view ?: return
        if (isValid(userProperties)) {
            currentView.enableCompleteButton()
        } else {
            currentView.disableCompleteButton()
        }
    }

    /**
     * Both calls are null-safe, so a failure arriving after detach is dropped.
     */
    private fun showError(throwable: Throwable) {
        view?.showError(throwable)
        view?.hideProgress()
    }

    private fun onProfileSaved(user: UserProfile) {
        view!!.onSignUpSuccess()
    }

    /**
     * Only the first StringNameProperty is rewritten, keeping digits alone; for example "12-34 56"
     * becomes "123456". The new property is appended, so it moves to the end of the list.
     */
    private fun normalizePhone(userPropertyList: MutableList<UserProperty>) {
        userPropertyList
            .findFirstOfType(StringNameProperty::class.java)
            ?.apply {
                userPropertyList.remove(this)
                userPropertyList.add(
                    StringNameProperty(value.replace("[^\\d]+".toRegex(), ""))
                )
            }
    }

    private fun isValid(userProperties: Attributes): Boolean = validate(userProperties).isSuccess

    /**
     * Runs the profile update in the background. Success reports sign-up to the view, and
     * failure shows the error and hides progress.
     */
    private fun saveProfile(newUserProperties: Attributes) {
        addSubscription(AuthRequestFactory.create(
            { ServiceLocator.api.getSession().updateUserProperties(newUserProperties) },
            { onProfileSaved(it) },
            { showError(it) }
        ))
    }

    /**
     * Only the favorite store number is checked. A missing or blank number fails with
     * EmptyErrorDescription.
     */
    private fun validate(userProperties: Attributes): ValidationResult<UserProperty> {
        val storeNumber = userProperties.valueOfType(FavoriteStoreUserProperty::class.java)
        return validateStoreNumber(storeNumber)
    }

    /**
     * Blank values such as "  " fail the same way as a missing one.
     */
    private fun validateStoreNumber(storeNumber: String?): ValidationResult<FavoriteStoreUserProperty> =
        toValidationResult(!storeNumber.isNullOrBlank(), FavoriteStoreUserProperty::class)

    /**
     * A true check gives success, and false gives a failure carrying the given type and
     * EmptyErrorDescription.
     */
    private fun <T : UserProperty> toValidationResult(validationResult: Boolean, type: KClass<T>): ValidationResult<T> =
        if (validationResult) ValidationResult.success() else ValidationResult.failure(type, EmptyErrorDescription)

    companion object
}
