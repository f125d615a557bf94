/*
 * Sign-in screen: a shared text watcher sends the email and password fields to the presenter after
 * every edit and flags emails without "@", and the sign-in button hands both texts to
 * presenter.signIn. The presenter is built in onCreate from the Route stored in the launching
 * intent, attached in onStart and detached in onStop. It answers through the CallbackListener
 * overrides such as enableSignIn, onError and onSignedIn. Social sign-in goes through a delegate
 * whose result is passed to presenter.performRequest, and activity results reach that delegate
 * first.
 */
package com.seltatix.drabelio.feature.authentication.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import app.auth.method.FixedFontScaleActivity
import app.auth.method.Route
import app.account2.ServiceLocator
import app.account2.StringRes
import app.callback.CallbackListener
import com.seltatix.apps.stock.views.auth.SocialAuthDelegate
import app.dialog.LottieLoadingDialog
import host.ActivityHost
import app.ui.binding.CheckoutFormBinding
import com.seltatix.nomnomsdk.auth.SocialProvider
import app.ui3.ViewUtils

class LogInActivity : FixedFontScaleActivity(), CallbackListener {
    private lateinit var binding: CheckoutFormBinding
    /**
     * Created once in onCreate; its view is attached in onStart and detached in onStop.
     */
    private lateinit var presenter: SignInPresenter
    /**
     * Assigned by setupSocialAuth during onCreate; onActivityResult relies on it being set.
     */
    private lateinit var socialAuthDelegate: SocialAuthDelegate


    /**
     * Chooses the end icon's accessibility text from the field's current state: while
     * PasswordTransformationMethod masks phoneInput the icon offers to show it, otherwise to hide
     * it. Call it after every change of transformationMethod.
     */
    private fun updatePasswordToggleDescription() {
        val descRes = if (binding.phoneInput.transformationMethod is PasswordTransformationMethod) {
            StringRes.showPasswordDescription
        } else {
            StringRes.hidePasswordDescription
        }
        binding.phoneInputLayout.endIconContentDescription = getString(descRes)
    }

    /**
     * Reads the Route stored by createIntent; a missing extra yields null, which falls back to
     * Route.Unknown.
     */
    private fun getAuthenticatedFrom(): Route = intent.getSerializableExtra(
        AUTHENTICATED_FROM_KEY
    ) as Route? ?: Route.Unknown



    // Add password visibility toggle handler
    private fun setupPasswordVisibilityToggle() {
        // Set initial state
        updatePasswordToggleDescription()

        // Flips masking: a masked field becomes plain text (null transformation), and a plain
        // field is masked again.
        binding.phoneInputLayout.setEndIconOnClickListener {
            // Replacing transformationMethod can move the cursor, so its position is saved first
            // and restored below; a negative value means no selection and is skipped.
            val selection = binding.phoneInput.selectionEnd
            val isCurrentlyVisible =
                binding.phoneInput.transformationMethod is PasswordTransformationMethod

            if (isCurrentlyVisible) {
                binding.phoneInput.transformationMethod = null
            } else {
                binding.phoneInput.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // Maintain cursor position
            if (selection >= 0) {
                binding.phoneInput.setSelection(selection)
            }

            // Update content description based on new state
            updatePasswordToggleDescription()
        }
    }

    // Reports the credentials to the presenter and validates the email field
    private fun validateEmail() {
        // Runs after every edit to either field and again in onStart. Both current texts go to the
        // presenter before the email is checked.
        val email = binding.nameInput.text.toString()
        presenter.onCredentialsChanged(email, binding.phoneInput.text.toString())
        // Only a non-empty text lacking "@" gets the error. For example, "ab" is flagged, while
        // "a@" and "" clear it.
        if (email.isNotEmpty() && !email.contains("@")) {
            binding.nameInputLayout.error = getString(StringRes.invalidEmailError)
        } else {
            binding.nameInputLayout.error = null
        }
    }

    private fun setupSocialAuth() {
        // Success hands the delegate's result to presenter.performRequest, and errors go through
        // onError like any other failure.
        socialAuthDelegate = SocialAuthDelegate(
            contextDelegate = ActivityHost(this, this),
            onSuccess = { presenter.performRequest(it) },
            onError = { onError(it) }
        )

        binding.includedHeader.firstRow.setOnClickListener {
            socialAuthDelegate.signIn(SocialProvider.Facebook)
        }
        binding.includedHeader.secondRow.setOnClickListener {
            socialAuthDelegate.signIn(SocialProvider.Google)
        }
        binding.includedHeader.thirdRow.setOnClickListener {
            socialAuthDelegate.signIn(SocialProvider.Apple)
        }
    }

    /**
     * One instance serves both fields. Only afterTextChanged acts: it re-runs validateEmail, which
     * reads both fields, so an edit to either one refreshes the presenter's credentials.
     */
    private inner class InputWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            validateEmail()
        }
    }

    fun restoreUserSession() {
        // When the session has user properties, the presenter saves the session for that userId
        // and navigates; a null result does nothing.
        val account =
            ServiceLocator.api.getSession().getUserProperties()
        account?.let {
            presenter.saveSessionAndNavigate(it.userId)
        }
    }

    override fun openSignUp() {
        // Finishes this screen before opening sign-up, so it is not left on the back stack behind
        // sign-up.
        finish()
        ServiceLocator.navigation.showSignUp(this@LogInActivity)
    }

    override fun openForgotPassword() {
        ServiceLocator.navigation.showForgotPassword(this@LogInActivity)
    }

    override fun askBirthdate() {
        BirthdateSignInFragment.create().show(supportFragmentManager, "birthday_dialog")
    }

    override fun onError(e: Throwable) {
        hideLoading()
        // Only an error whose cause has a message changes the text; any other error just hides the
        // loading dialog.
        e.cause?.message?.let { cause ->
            binding.subtitleText.visibility = View.VISIBLE

            // For example, a cause message containing "HTTP 429" shows the too-many-requests text.
            // Any other cause shows e.message, or the generic sign-in message when e.message is
            // null.
            val msg = when {
                "HTTP 429" in cause -> getString(StringRes.tooManyRequestsError)
                else -> e.message ?: getString(StringRes.signInErrorMessage)

            }

            // Update UI
            binding.subtitleText.text = msg
        }
    }

    override fun showLoading() {
        LottieLoadingDialog.showLoading(this, getString(StringRes.loadingMessage))
    }

    fun hideLoading() {
        LottieLoadingDialog.dismissLoading()
    }

    override fun configureSoftInput() {
        ViewUtils.configureSoftInput(this)
    }

    override fun onSignedIn() {
        LottieLoadingDialog.dismissLoading()
        // Sends a local "finish_onboarding" broadcast to receivers in this process before this
        // screen finishes.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("finish_onboarding"))
        finishActivity()
    }

    override fun showInvalidPassword() {
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.text = getString(StringRes.errorMessage)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The social delegate handles the result first; only results it does not handle reach
        // super and then the presenter.
        if (!socialAuthDelegate.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
            presenter.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = CheckoutFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built before any listener is installed, because the listeners below call into presenter.
        presenter = createPresenter()

        // Display cutout mode exists from API 28 (P) onward; NEVER keeps the window out of the
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }

        val inputWatcher = InputWatcher()

        binding.nameInput.addTextChangedListener(inputWatcher)
        binding.phoneInput.addTextChangedListener(inputWatcher)

        binding.nameInput.clearFocus()

        setupPasswordVisibilityToggle()
        binding.nameInputLayout.isErrorEnabled = false
        binding.phoneInputLayout.isErrorEnabled = false

        // taxText acts as the sign-in button: it submits the current email and phoneInput text.
        // Its enabled state follows enableSignIn and disableSignIn.
        binding.taxText.setOnClickListener {
            presenter.signIn(
                binding.nameInput.text.toString(), binding.phoneInput.text.toString()
            )
        }

        binding.titleText.setOnClickListener { presenter.openSignUp() }
        binding.linkText.setOnClickListener { presenter.openForgotPassword() }
        setupSocialAuth()
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes first so the presenter can call back. Sign-in is then disabled, and
        // validateEmail re-sends the current field texts.
        presenter.attachView(this)
        presenter.disableSignIn()
        validateEmail()
    }

    override fun onStop() {
        super.onStop()
        // Detached on every stop and re-attached on the next onStart.
        presenter.detachView()
    }

    fun createPresenter(): SignInPresenter = SignInPresenter(getAuthenticatedFrom())

    fun finishActivity() {
        finish()
    }

    override fun showInvalidEmail() {
        binding.nameInputLayout.error = getString(StringRes.invalidEmailError)
    }

    /**
     * The sign-in button stays disabled until enableSignIn enables it again.
     */
    override fun disableSignIn() {
        binding.taxText.isEnabled = false
    }

    override fun enableSignIn() {
        binding.taxText.isEnabled = true
    }

    companion object {
        /**
         * Key shared by createIntent and getAuthenticatedFrom; the Route travels as a Serializable
         * extra.
         */
        private const val AUTHENTICATED_FROM_KEY = "authenticated_from_key"

        @JvmStatic
        fun createIntent(context: Context, authenticatedFrom: Route): Intent {
            return Intent(context, LogInActivity::class.java).putExtra(
                AUTHENTICATED_FROM_KEY,
                authenticatedFrom
            )
        }

        /**
         * Builds the intent with createIntent and starts it from the given activity.
         */
        fun start(activity: Activity, authenticationFrom: Route) {
            activity.startActivity(createIntent(activity, authenticationFrom))
        }
    }
}
