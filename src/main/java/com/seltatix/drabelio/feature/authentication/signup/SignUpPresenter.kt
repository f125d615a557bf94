/*
 * Drives a sign-up form by validating user attributes, enabling or disabling submit, and sending
 * the sign-up request. Per-field validators each return a ValidationResult, and validateAllFields
 * merges them with combine so the view gets one map of errors keyed by attribute type. Results
 * reach the screen only through the attached view, and createAccount sends nothing without one.
 * Submission goes through AuthRequestFactory and addSubscription, which route success to
 * onUserCreated and errors to handleError.
 */
package com.seltatix.drabelio.feature.authentication.signup

import app.base.BasePresenter
import app.account2.EligibilityChecker
import app.account2.PasswordValidator
import app.account2.ServiceLocator
import app.auth.method.AuthMethod
import app.auth.method.InvalidErrorDescription
import app.auth.method.Route
import app.auth.method.ValidationResult
import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile
import app.drabelio.model.UserProperty
import app.ui5.AuthRequestFactory
import app.ui5.Validators
import app.userprops.BooleanFlagProperty
import app.userprops.BooleanStateProperty
import app.userprops.BooleanSwitchProperty
import app.userprops.DateTimeProperty
import app.userprops.ImmutableUserProperties
import app.userprops.StringCodeProperty
import app.userprops.StringIdentifierProperty
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringTextProperty
import app.userprops.StringValueProperty
import app.userprops.findFirstOfType
import app.userprops.valueOfKClass
import app.userprops.valueOfType
import logging.Logger
import org.joda.time.LocalDate
import kotlin.reflect.KClass

open class SignUpPresenter(private val authFrom: Route) : BasePresenter<SignUpView>(),
    SignUpContract<SignUpView> {

    /**
     * Set by createAccount before the view check, so it changes even when nothing is submitted.
     */
    private var userProperties: Attributes? = null

    /**
     * The work block signs up and then saves any boolean switch/state attributes with a second
     * session call. Success passes the user to onUserCreated, with the auth method
     * EligibilityChecker derives from these same attributes, and any error goes to handleError.
     */
    private fun submitSignUp(
        userProperties: Attributes,
        optInSignUp: String,
        isFromCheckoutScreen: Boolean
    ) {
        addSubscription(AuthRequestFactory.create({
            val user =
                ServiceLocator.api.getSession().signUp(userProperties)
            // Boolean switch/state properties are stored separately once the account exists
            val booleanProperties = userProperties.attributes.filter {
                (it is BooleanSwitchProperty) || (it is BooleanStateProperty)
            }
            // With no such attributes the second call is skipped and only signUp runs.
            if (booleanProperties.isNotEmpty()) {
                val properties = ImmutableUserProperties(booleanProperties)
                ServiceLocator.api.getSession().updateUserProperties(properties)
            }
            // The block's result is the signUp user, not the property update, and that user
            // reaches onUserCreated.
            user
        },
            {
                onUserCreated(
                    it,
                    EligibilityChecker.authMethodFor(userProperties),
                    optInSignUp,
                    isFromCheckoutScreen
                )
            },
            { handleError(it) }))
    }

    /**
     * Submit is enabled only when every present field is valid and every required field is
     * present.
     */
    override fun validateAndEnableSubmit(userProperties: Attributes) {
        if (view == null) {
            return
        }
        // && short-circuits, so the required-field check runs only after validation passes;
        // validateUserProperties also shows or clears field errors as a side effect.
        if (validateUserProperties(userProperties) && hasRequiredProperties(userProperties)) {
            view?.enableSubmit()
        } else {
            view?.disableSubmit()
        }
    }

    override fun createAccount(
        userProperties: Attributes,
        optInSignUp: String,
        isFromCheckoutScreen: Boolean
    ) {
        Logger.instance.log("createAccountAttempt($userProperties)")
        val validationResult = validateAllFields(userProperties)
        this.userProperties = userProperties
        // Without an attached view nothing is shown and nothing is submitted.
        view?.let { view ->
            if (validationResult.isSuccess) {
                view.configureSoftInput()
                view.clearErrors()
                view.showLoading()
                // Normalizing a new list leaves the caller's attributes holding the raw phone
                // value, which is also the value validation just checked.
                val copy = userProperties.attributes.toMutableList()
                normalizePhoneNumber(copy)
                submitSignUp(
                    ImmutableUserProperties(copy),
                    optInSignUp,
                    isFromCheckoutScreen
                )
            } else {
                view.showValidationErrors(validationResult.errors)
            }
        }
    }


    override fun onDetach() = detachView()

    /**
     * Only disables submit; any field errors already shown stay on screen.
     */
    override fun clearError() {
        view?.disableSubmit();
    }


    /**
     * Returns false when no view is attached even if every field is valid, which keeps submit
     * disabled.
     */
    open fun validateUserProperties(userProperties: Attributes): Boolean {
        val validationResult = validateAllFields(userProperties)
        return view?.let { view ->
            if (validationResult.isSuccess) {
                view.clearErrors()
                true
            } else {
                view.showValidationErrors(validationResult.errors)
                false
            }
        } ?: false
    }

    /**
     * Also hides the loading state that createAccount showed before submitting.
     */
    open fun handleError(throwable: Throwable) {
        view?.showError(throwable)
        view?.hideLoading()
    }

    /**
     * Records the sign-up with analytics, then navigates; the view must still be attached when the
     * request completes, since view!! throws otherwise.
     */
    open fun onUserCreated(
        user: UserProfile,
        authMethod: AuthMethod,
        optInSignUp: String,
        isFromCheckoutScreen: Boolean
    ) {
        ServiceLocator.analytics.trackSignUp(authMethod, authFrom, user.userId, optInSignUp)
        view!!.navigateNext(isFromCheckoutScreen)
    }

    /**
     * Only the first StringNameProperty is rewritten, and its replacement goes to the end of the
     * list. Every run of non-digits is removed, e.g. "+1 (555) 010-0199" becomes "15550100199".
     */
    open fun normalizePhoneNumber(userPropertyList: MutableList<UserProperty>) {
        val userProperty = userPropertyList.findFirstOfType(StringNameProperty::class.java)
        if (userProperty != null) {
            userPropertyList.remove(userProperty)
            val phoneNumber = userProperty.value
            val normalizedPhoneNumber = phoneNumber.replace("[^\\d]+".toRegex(), "")
            userPropertyList.add(StringNameProperty(normalizedPhoneNumber))
        }
    }

    /**
     * A missing date passes; otherwise EligibilityChecker.isAdult must hold, and a failure is
     * keyed to DateTimeProperty.
     */
    open fun validateDateOfBirth(localDate: LocalDate?): ValidationResult<DateTimeProperty> {
        return if (localDate == null)
            ValidationResult.success()
        else
            toValidationResult(
                EligibilityChecker.isAdult(localDate),
                DateTimeProperty::class
            )
    }

    /**
     * A blank confirmation passes here, since presence is checked by hasRequiredProperties.
     * Otherwise it must equal the password, so "abc" confirmed as "abd" fails under
     * StringIdentifierProperty.
     */
    open fun validatePasswordConfirmation(
        password: String?,
        confirmPassword: String?
    ): ValidationResult<StringIdentifierProperty> {
        return if (confirmPassword.isNullOrBlank()) ValidationResult.success() else validateEqualStrings(
            password,
            confirmPassword,
            StringIdentifierProperty::class
        )
    }

    /**
     * Blank input counts as valid, as in the other field validators; only a present value is
     * checked.
     */
    open fun validateEmail(email: String?): ValidationResult<StringLabelProperty> {
        return if (email.isNullOrBlank()) ValidationResult.success() else toValidationResult(
            Validators.isValidEmail(email),
            StringLabelProperty::class
        )
    }


    /**
     * Fails, under StringCodeProperty, unless containsWordCharacter holds and containsDigit does
     * not.
     */
    open fun validateFirstName(firstName: String?): ValidationResult<StringCodeProperty> {
        return if (firstName.isNullOrBlank()) ValidationResult.success() else toValidationResult(
            Validators.containsWordCharacter(firstName) && !Validators.containsDigit(
                firstName
            ), StringCodeProperty::class
        )
    }


    /**
     * Same rule as validateFirstName, with failures keyed to StringValueProperty.
     */
    open fun validateLastName(lastName: String?): ValidationResult<StringValueProperty> {
        return if (lastName.isNullOrBlank()) ValidationResult.success() else toValidationResult(
            Validators.containsWordCharacter(lastName) && !Validators.containsDigit(
                lastName
            ), StringValueProperty::class
        )
    }


    /**
     * Failures are keyed to StringNameProperty, the value that normalizePhoneNumber later strips.
     */
    open fun validatePhoneNumber(phoneNumber: String?): ValidationResult<StringNameProperty> {
        // Whether a number is valid depends on the configured phone number length.
        return if (phoneNumber.isNullOrBlank()) ValidationResult.success() else toValidationResult(
            Validators.isValidPhoneNumber(
                phoneNumber,
                ServiceLocator.api.getMetrics().phoneNumberLength()
            ), StringNameProperty::class
        )
    }


    /**
     * A non-blank password is judged entirely by PasswordValidator.
     */
    private fun validatePassword(password: String?): ValidationResult<StringKeyProperty> {
        return if (password.isNullOrBlank()) ValidationResult.success() else PasswordValidator.validatePassword(password)
    }


    open fun validateAllFields(userProperties: Attributes): ValidationResult<UserProperty> {
        // Any StringTextProperty makes the whole set pass without checking other fields.
        if (userProperties.hasAttribute(StringTextProperty::class)) {
            return ValidationResult.success()
        }
        // Blank or null values pass their validators, so this rejects only present values that are
        // malformed.
        return validateFirstName(userProperties.valueOfType(StringCodeProperty::class.java)).combine(
            validateLastName(
                userProperties.valueOfType(StringValueProperty::class.java
                )
            )
        ).combine(validateEmail(userProperties.valueOfType(StringLabelProperty::class.java)))
            .combine(validatePhoneNumber(userProperties.valueOfType(StringNameProperty::class.java)))
            .combine(validatePassword(userProperties.valueOfType(StringKeyProperty::class.java)))
            .combine(
                validatePasswordConfirmation(
                    userProperties.valueOfKClass(StringKeyProperty::class
                    ),
                    userProperties.valueOfType(StringIdentifierProperty::class.java)
                )
            )
            .combine(validateDateOfBirth(userProperties.valueOfType(DateTimeProperty::class.java)));
    }


    fun <T : UserProperty> validateEqualStrings(
        str1: String?,
        str2: String?,
        type: KClass<T>
    ): ValidationResult<T> {
        // Both strings must be non-blank and equal in content, so two blank values fail.
        return toValidationResult(
            !str1.isNullOrBlank() && !str2.isNullOrBlank() && str1.contentEquals(str2),
            type
        )
    }

    fun <T : UserProperty> toValidationResult(
        isValid: Boolean,
        type: KClass<T>
    ): ValidationResult<T> {
        // A failure records InvalidErrorDescription under the given type, which becomes that
        // field's key in the errors the view is shown.
        return if ((isValid)) ValidationResult.success() else ValidationResult.failure(
            type,
            InvalidErrorDescription
        )
    }

    /**
     * Checks that each required attribute is present. The StringNameProperty value must also be
     * non-empty, and BooleanFlagProperty must be exactly true, so a missing or false flag keeps
     * submit disabled.
     */
    private fun hasRequiredProperties(userProperties: Attributes): Boolean {

        return (userProperties.hasAttribute(StringCodeProperty::class)
                &&
                userProperties.hasAttribute(StringValueProperty::class)
                &&
                userProperties.hasAttribute(StringLabelProperty::class)
                &&
                !userProperties.valueOfKClass(StringNameProperty::class
                ).isNullOrEmpty()
                &&
                userProperties.hasAttribute(StringKeyProperty::class)
                &&
                userProperties.hasAttribute(StringIdentifierProperty::class)
                &&
                userProperties.valueOfKClass(BooleanFlagProperty::class
                ) == true
                &&
                userProperties.hasAttribute(DateTimeProperty::class)
                )
    }

    companion object

}
