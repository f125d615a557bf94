/*
 * Drives a sign-up form screen. It inflates a scrolling form, wires text watchers and checkbox
 * listeners, and rebuilds a list of user properties from the current field values whenever input
 * changes. Each rebuilt list goes to the presenter's validateAndEnableSubmit, and the presenter
 * answers through the view callbacks: it enables or disables the submit button and shows per-field
 * errors keyed by property class. Submitting sends the same property list, an opt-in yes/no string
 * and the checkout flag to createAccount. The presenter is created in onCreate, attached in
 * onStart and detached in onStop, and only the picked birthday is saved across recreation.
 */
package com.seltatix.drabelio.feature.authentication.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import app.auth.method.ErrorDescriptionMissingSpecialCharacter
import app.auth.method.ErrorDescriptionMissingDigit
import app.auth.method.ErrorDescription
import app.auth.method.ErrorDescriptionMissingLowercase
import app.auth.method.TooShortErrorDescription
import app.auth.method.Route
import app.auth.method.ErrorDescriptionMissingUppercase
import com.seltatix.apps.stock.views.auth.SocialAuthDelegate
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import res.DrawableRes
import app.account2.IdRes
import app.account2.ServiceLocator
import app.account2.StringRes
import app.account2.parseBirthdayOrDefault
import app.account2.setDefaultLinks
import app.order3.WebLinks
import app.ui.binding.ScrollFormBinding
import app.datepicker.DatePickerHelper
import app.dialog.LottieLoadingDialog
import profile.answers.ProfileFieldViewModel
import logging.Logger
import app.drabelio.model.Attributes
import app.drabelio.model.UserProperty
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.drabelio.request.ProfileFieldAnswers
import app.toolkit.dialog.ToolkitDialog
import app.ui3.ViewUtils
import app.userprops.BooleanEnabledProperty
import app.userprops.BooleanFlagProperty
import app.userprops.BooleanMarkProperty
import app.userprops.BooleanStateProperty
import app.userprops.BooleanSwitchProperty
import app.userprops.BooleanToggleProperty
import app.userprops.DateTimeProperty
import app.userprops.ImmutableUserProperties
import app.userprops.StringCodeProperty
import app.userprops.StringIdentifierProperty
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringValueProperty
import app.ui5.CapitalizeTextWatcher
import watchers.HintColorWatcher
import kotlin.reflect.KClass

open class SignUpActivity : SignUpBaseActivity(), SignUpView {
    /**
     * Holds the extra and bundle keys together with static helpers for building the launch intent.
     */
    companion object SignUpLauncher {
        private const val AUTHENTICATED_FROM_KEY = "AUTHENTICATED_FROM_KEY"
        private const val BIRTHDAY_KEY = "BIRTHDAY_KEY"

        @JvmStatic
        fun createIntent(context: Context, authenticatedFrom: Route) =
            Intent(context, SignUpActivity::class.java).apply {
                // The Route is stored as a Serializable extra, and getAuthenticatedFrom reads it
                // back with a cast, falling back to Route.Unknown when the extra is absent.
                putExtra(AUTHENTICATED_FROM_KEY, authenticatedFrom)
            }

        fun start(activity: Activity, authenticatedFrom: Route) {
            activity.startActivity(createIntent(activity, authenticatedFrom))
        }

        /**
         * A view counts as filled only when it is non-null, VISIBLE and has non-empty text. A
         * hidden field that still holds text is therefore reported unfilled, and its property is
         * left out of the list. Text of a single space counts as filled because isEmpty does not
         * trim.
         */
        fun isFilled(textView: TextView?): Boolean {
            return textView != null && textView.visibility == View.VISIBLE
                    && !TextUtils.isEmpty(textView.text.toString())
        }
    }

    lateinit var extensionsRepository: DrabeLioExtensionsRepository

    protected lateinit var presenter: SignUpContract<SignUpView>

    private lateinit var socialAuthDelegate: SocialAuthDelegate

    private lateinit var binding: ScrollFormBinding

    /**
     * Set once in onCreate from the launch Route, then passed to createAccount on every submit.
     */
    private var isFromCheckout = false

    /**
     * Holds the picked date in Joda's ISO form, such as 1990-03-07, while the field shows
     * MM/dd/yyyy. Empty until a date is picked, and parsed back through parseBirthdayOrDefault.
     */
    private var birthday = ""

    // Revalidates the form once the password fields have changed
    private val passwordWatcher = object : TextWatcher {
        // Fires after each edit of either password field, so the strength and mismatch checks
        // rerun as the user types.
        override fun afterTextChanged(s: Editable?) {
            onFormChanged()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the previously picked date, or starts empty when there is no saved state.
        birthday = savedInstanceState?.getString(BIRTHDAY_KEY).orEmpty()

        binding = ScrollFormBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must be computed before submit can run, because createAccount reads this flag.
        isFromCheckout = getAuthenticatedFrom() is Route.Checkout

        // Created before setupFields, so any listener callback that reaches onFormChanged finds an
        // initialized lateinit presenter instead of throwing.
        presenter = createPresenter()

        initToolbar()
        setupFields()
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes before clearError and onFormChanged, so the validation result of this
        // restart reaches the current view.
        presenter.attachView(this)

        presenter.clearError()
        onFormChanged()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so the presenter holds the view only while the screen
        // is started.
        presenter.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BIRTHDAY_KEY, birthday)
    }

    /**
     * Each property class maps to exactly one input. A present key sets that input's message and
     * an absent key clears it, so the call replaces every previous error. Example: a map holding
     * StringLabelProperty and DateTimeProperty sets the email error and shows the birthday
     * caption, and all other fields are cleared. Submit is disabled first, whatever the map holds.
     */
    override fun showValidationErrors(errors: Map<KClass<out UserProperty>, ErrorDescription>) {
        Logger.log("showValidationAlert($errors)")
        disableSubmit()
        if (errors.containsKey(StringCodeProperty::class)) {
            showFirstNameError()
        } else {
            binding.secondInputLayout.error = null
        }

        if (errors.containsKey(StringValueProperty::class)) {
            showLastNameError()
        } else {
            binding.thirdInputLayout.error = null
        }

        if (errors.containsKey(StringLabelProperty::class)) {
            showEmailError()
        } else {
            binding.inputLayout.error = null
        }

        if (errors.containsKey(StringNameProperty::class)) {
            showPhoneError()
        } else {
            binding.fourthInputLayout.error = null
        }

        // Only the password entry carries a useful ErrorDescription, which picks the message text.
        // The caption below then moves to a 0 dp top margin, instead of the -15 dp that
        // clearErrors sets.
        if (errors.containsKey(StringKeyProperty::class)) {
            errors[StringKeyProperty::class]?.let {
                showErrorDescription(it)
            }
            setErrorTopMargin(0)
        } else {
            binding.fifthInputLayout.error = null
        }

        // A StringIdentifierProperty error marks the confirmation field with the password-mismatch
        // message.
        if (errors.containsKey(StringIdentifierProperty::class)) {
            binding.sixthInputLayout.error = getString(StringRes.password_mismatch_error)
        } else {
            binding.sixthInputLayout.error = null
        }

        // The birthday error has no input layout, so it toggles a separate caption and the picker
        // field's own error state together.
        val birthdayError = errors.containsKey(DateTimeProperty::class)
        binding.actionText.apply {
            visibility = if (birthdayError) View.VISIBLE else View.GONE
            text = if (birthdayError) getString(StringRes.birthday_error) else ""
        }
        binding.nameInput.setError(birthdayError)
    }

    override fun showLoading() {
        LottieLoadingDialog.showLoading(this, getString(StringRes.sign_up_loading))
    }

    /**
     * Resets every field handled by showValidationErrors and pulls the caption back up to -15 dp.
     */
    override fun clearErrors() {
        binding.apply {
            secondInputLayout.error = null
            thirdInputLayout.error = null
            inputLayout.error = null
            fourthInputLayout.error = null
            fifthInputLayout.error = null
            sixthInputLayout.error = null
            nameInput.setError(false)
            actionText.apply {
                text = ""
                visibility = View.GONE
            }
            setErrorTopMargin(-15)
        }
    }

    /**
     * The local "finish_onboarding" broadcast goes out before this activity finishes, so receivers
     * registered elsewhere in the app can close too. The start screen then receives the checkout
     * flag.
     */
    override fun navigateNext(isFromCheckoutScreen: Boolean) {
        LottieLoadingDialog.dismissLoading()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("finish_onboarding"))
        closeScreen()
        ServiceLocator.navigation.showCorrectStartScreen(this, true, isFromCheckoutScreen)
    }

    override fun hideLoading() {
        LottieLoadingDialog.dismissLoading()
    }

    override fun configureSoftInput() {
        ViewUtils.configureSoftInput(this)
    }

    override fun showError(e: Throwable) {
        // Server error messages are joined with ", ". Without a GalberiaHttpException or its errors,
        // the exception's localizedMessage is used.
        val errorStrings =
            (e as? GalberiaHttpException)?.errors?.joinToString { it.message.orEmpty() }
                ?: e.localizedMessage

        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(StringRes.sign_in_error_title),
                messageText = errorStrings,
                primaryCtaText = getString(StringRes.sign_in_error_cta),
                showCloseButton = true
            ),
            ToolkitDialog.Actions()
        )

        // Submit stays disabled after a failure until the next edit triggers a validation that
        // enables it again.
        disableSubmit()
    }

    /**
     * Open so subclasses can change how the screen is dismissed after a successful sign-up.
     */
    open fun closeScreen() {
        finish()
    }

    private fun setupFields() {
        setToolbarTitle(getString(StringRes.sign_up_title))
        setNavigationIconRes(DrawableRes.ic_close)
        // A single FormTextWatcher instance is shared by the five fields registered below. Each
        // edit calls onFormChanged.
        val formWatcher = FormTextWatcher()
        binding.apply {
            // Formats the phone number for display, and collectUserProperties strips the
            // formatting characters again.
            fourthInputField.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            secondInputField.addTextChangedListener(CapitalizeTextWatcher(secondInputField))
            thirdInputField.addTextChangedListener(CapitalizeTextWatcher(thirdInputField))
            secondInputField.addTextChangedListener(formWatcher)
            thirdInputField.addTextChangedListener(formWatcher)
            inputField.addTextChangedListener(formWatcher)
            fifthInputField.addTextChangedListener(formWatcher)
            nameInput.editText.addTextChangedListener(formWatcher)
            // The opt-in string is read at click time from the email and SMS checkboxes.
            submitButton.setOnClickListener {
                submit(getOptInSelection())
            }
            underlinedText.setOnClickListener {
                // Opens sign-in with Route.Home without finishing this screen, so back returns
                // here.
                startActivity(LogInActivity.createIntent(this@SignUpActivity, Route.Home))
            }
        }
        setupListeners()

        // Opens the picker on the stored birthday, or on today when none is parsed.
        val birthdayClickListener = {
            showBirthdayPicker(parseBirthdayOrDefault(LocalDate.now(), birthday))
        }
        binding.nameInput.editText.setOnClickListener { birthdayClickListener() }
    }

    private fun setupListeners() {
        clearState()
        // Each pair attaches a click action to one linked phrase of the agreement text.
        binding.labelText.setDefaultLinks(
            StringRes.email_agreement_text,
            StringRes.email_agreement_terms_link to { WebLinks.openTerms(this) },
            StringRes.email_agreement_privacy_link to { WebLinks.openPrivacyPolicy(this) },
            StringRes.email_agreement_rewards_link to { WebLinks.openRewardsTerms(this) },
            StringRes.email_agreement_notice_link to { WebLinks.openPrivacyDataPortal(this) },
        )
        binding.hintText.text = getString(StringRes.sign_up_hint)
        // The info text uses the submit state from before this change, because onFormChanged runs
        // after the visibility is set. It appears only when the box is unchecked and submit was
        // already enabled.
        binding.optionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            ViewUtils.setVisible(binding.infoText, !isChecked && binding.submitButton.isEnabled)
            onFormChanged()
        }
        // Keeps the two boxes consistent: unchecking the parent hides the detail row and unchecks
        // the child. The child's listener ignores false, so this cannot loop.
        binding.sixthOptionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding.rowLayout.visibility = View.GONE
                binding.checkBox.isChecked = false
            } else {
                binding.rowLayout.visibility = View.VISIBLE
            }
        }
        // Checking the child forces the parent on, which in turn shows the detail row.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) if (!binding.sixthOptionCheckBox.isChecked) binding.sixthOptionCheckBox.isChecked = true
        }
        binding.fifthInputField.addTextChangedListener(passwordWatcher)
        binding.sixthInputField.addTextChangedListener(passwordWatcher)
        // The confirmation field also gets a hint-color watcher tied to its layout.
        binding.sixthInputField.addTextChangedListener(HintColorWatcher(binding.sixthInputLayout))
    }

    private fun clearState() {
    }

    private fun showBirthdayPicker(day: LocalDate?) {
        // A null date falls back to today.
        val initialDate = day ?: LocalDate()
        DatePickerHelper.showDatePicker(
            this@SignUpActivity,
            ::onBirthdayPicked,
            StringRes.birthday_picker_title,
            initialDate,
            DatePickerHelper.Config(true)
        ).apply {
            // Limits the earliest selectable date to 120 years before today.
            setMinDate(
                LocalDate.now().minusYears(120)
                    .toDate().time
            )
        }
    }

    /**
     * Converts by display density and truncates toward zero. Example: -15 dp at density 2.625
     * gives -39.375, which becomes -39 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun setErrorTopMargin(topMarginDp: Int) {
        // Assigning layoutParams back to the view makes it lay out again with the new margin.
        val layoutParams = binding.captionText.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.topMargin = dpToPx(topMarginDp, binding.root.context)
        binding.captionText.layoutParams = layoutParams
    }

    /**
     * Defaults to Route.Unknown when the intent carries no Route.
     */
    private fun getAuthenticatedFrom() =
        intent.getSerializableExtra(AUTHENTICATED_FROM_KEY) as Route? ?: Route.Unknown

    open fun submit(optInSignUp: String) {
        presenter.createAccount(buildUserProperties(), optInSignUp, isFromCheckout)
    }

    /**
     * Returns the yes string when either the email or the SMS box is checked, and otherwise the no
     * string.
     */
    private fun getOptInSelection(): String {
        return if (binding.secondOptionCheckBox.isChecked or binding.thirdOptionCheckBox.isChecked) getString(StringRes.yes_value) else getString(
                StringRes.no_value
            )
    }

    open fun onFormChanged() {
        presenter.validateAndEnableSubmit(buildUserProperties())
    }

    /**
     * Each call builds a fresh list from the current views and wraps it, so validation and submit
     * always see the same snapshot logic.
     */
    open fun buildUserProperties(): Attributes {
        val userProperties = mutableListOf<UserProperty>()
        collectUserProperties(userProperties)
        return ImmutableUserProperties(userProperties)
    }

    open fun createPresenter(): SignUpContract<SignUpView> = SignUpPresenter(getAuthenticatedFrom())

    override fun disableSubmit() {
        binding.submitButton.isEnabled = false
    }

    override fun getNavigationDescription() =
        String.format(getString(StringRes.x_close_element_ada), getString(StringRes.sign_up_screen_name))

    override fun shouldShowNavigation(): Boolean {
        return true
    }

    override fun enableSubmit() {
        binding.submitButton.isEnabled = true
    }

    /**
     * Text properties are added only for filled fields, but the confirmation password is always
     * added, even when empty. The birthday is added when its field shows text. The checkbox
     * booleans are always added. The phone value keeps digits only, for example "+1 (212)
     * 555-0100" becomes "12125550100".
     */
    open fun collectUserProperties(userProperties: MutableList<UserProperty>) {
        with(binding) {
            if (isFilled(secondInputField)) {
                userProperties.add(StringCodeProperty(secondInputField.text!!.toString()))
            }
            if (isFilled(thirdInputField)) {
                userProperties.add(StringValueProperty(thirdInputField.text!!.toString()))
            }
            if (isFilled(inputField)) {
                userProperties.add(StringLabelProperty(inputField.text!!.toString()))
            }
            if (isFilled(fourthInputField)) {
                userProperties.add(StringNameProperty(fourthInputField.text!!.toString().replace(Regex("[^\\d]+"), "")))
            }
            if (isFilled(fifthInputField)) {
                userProperties.add(StringKeyProperty(fifthInputField.text!!.toString()))
            }
            userProperties.add(StringIdentifierProperty(sixthInputField.text.toString()))

            if (isFilled(nameInput.editText)) {
                userProperties.add(
                    DateTimeProperty(
                        parseBirthdayOrDefault(LocalDate.now(), birthday)
                    )
                )
            }

            userProperties.add(BooleanFlagProperty(optionCheckBox.isChecked))

            // Profile field answers
            val emailOptIn =
                if (secondOptionCheckBox.isChecked) {
                    getString(StringRes.email_opt_in_value)
                } else {
                    getString(StringRes.opt_out_value)
                }
            val smsOptIn =
                if (thirdOptionCheckBox.isChecked) {
                    getString(StringRes.sms_opt_in_value)
                } else {
                    getString(StringRes.opt_out_value)
                }
            val consent = fourthOptionCheckBox.isChecked.toString()
            val secondaryConsent = fifthOptionCheckBox.isChecked.toString()
            val optInChecked = sixthOptionCheckBox.isChecked
            val optInDetailsChecked = checkBox.isChecked
            // The answers are built positionally, then wrapped in ProfileFieldViewModel and added
            // as one more property.
            val profileField =
                ProfileFieldAnswers(
                    "",
                    "",
                    smsOptIn,
                    consent,
                    secondaryConsent,
                    emailOptIn
                )

            // The raw checkbox states are added as separate boolean properties in addition to the
            // profile answers.
            userProperties.add(BooleanSwitchProperty(secondOptionCheckBox.isChecked))
            userProperties.add(BooleanEnabledProperty(thirdOptionCheckBox.isChecked))
            userProperties.add(BooleanStateProperty(sixthOptionCheckBox.isChecked))
            userProperties.add(ProfileFieldViewModel(profileField))
            userProperties.add(BooleanMarkProperty(optInChecked))
            userProperties.add(BooleanToggleProperty(optInDetailsChecked))
        }
    }

    private fun showFirstNameError() {
        binding.secondInputLayout.error = getString(StringRes.first_name_error)
    }

    private fun showLastNameError() {
        binding.thirdInputLayout.error = getString(StringRes.last_name_error)
    }

    /**
     * Chooses the password message by ErrorDescription subtype, and any other subtype gets the
     * generic message. For too-short passwords the minimum length from the API metrics is
     * formatted into the text.
     */
    private fun showErrorDescription(errorDescription: ErrorDescription) {
        binding.fifthInputLayout.error = when (errorDescription) {
            is TooShortErrorDescription -> getString(
                StringRes.password_length_error,
                ServiceLocator.api.getMetrics().minPasswordLength()
            )
            is ErrorDescriptionMissingLowercase -> getString(StringRes.password_format_error)
            is ErrorDescriptionMissingUppercase -> getString(StringRes.password_strength_error)
            is ErrorDescriptionMissingSpecialCharacter -> getString(StringRes.password_character_error)
            is ErrorDescriptionMissingDigit -> getString(StringRes.password_dictionary_error)
            else -> getString(StringRes.password_error)
        }
    }

    private fun showEmailError() {
        binding.inputLayout.error = getString(StringRes.email_error)
    }

    private fun showPhoneError() {
        binding.fourthInputLayout.error = getString(StringRes.phone_error)
    }

    /**
     * Stores the ISO form and displays MM/dd/yyyy. Example: 1990-03-07 is stored and shown as
     * "03/07/1990". Setting the text fires formWatcher, which revalidates with the new birthday.
     */
    private fun onBirthdayPicked(@Suppress("UNUSED_PARAMETER") view: DatePicker, date: LocalDate) {
        birthday = date.toString()
        binding.nameInput.editText.setText(date.toString(DateTimeFormat.forPattern("MM/dd/yyyy")))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 321 with RESULT_OK returns without calling super. The isInitialized check below
        // keeps the lateinit delegate from throwing when it was never set.
        if (requestCode == 321 && resultCode == RESULT_OK) return

        // Super runs, followed by configureSoftInput, only when the delegate reports the result as
        // unhandled.
        if (!::socialAuthDelegate.isInitialized || !socialAuthDelegate.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
            configureSoftInput()
        }
    }

    /**
     * Revalidates from onTextChanged, which already sees the updated text. passwordWatcher does
     * the same from afterTextChanged.
     */
    private inner class FormTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onFormChanged()
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
