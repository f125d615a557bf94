/*
 * Collects a verification code for the phone number passed in the launching intent and sends it to
 * AppProfileViewModel for checking. The screen then changes to match what the view model publishes
 * on phoneVerificationResult: a success layout, an inline error, or a dialog that closes the
 * screen. onCreate reads the number and inflates the binding before setupViews runs. setupViews
 * wires the text watcher, the observer and the button listeners, and those all share the binding
 * and phoneNumber fields. After success the submit button is rebound to close the screen.
 */
package com.seltatix.apps.stock.views.auth.phoneverification

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.apps.stock.views.profile.user.LoadingProfileState
import com.seltatix.apps.stock.views.profile.user.ProceedState
import com.seltatix.apps.stock.views.profile.user.DialogState
import com.seltatix.apps.stock.views.profile.user.VerifiedState
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import analytics.AnalyticsTracker
import profile.answers.ProfileFieldViewModel
import app.databinding.PhoneVerificationBinding
import app.account2.ServiceLocator
import app.ui5.DialogUtils
import resource.Resource
import app.store.AppSession
import app.store.AuthManager
import app.ui3.ViewUtils
import app.userprops.ImmutableUserProperties
import app.ui4.SimpleTextWatcher
import app.ui4.applySuperscriptSpan

class PhoneVerificationActivity : PhoneVerificationActivityBase() {
    private lateinit var binding: PhoneVerificationBinding
    private val viewModel: AppProfileViewModel by viewModels()
    /**
     * Set from the intent extra in onCreate, or empty if the extra is absent; used in the masked
     * header and passed to every verify and resend call.
     */
    private var phoneNumber: String = ""

    /**
     * Finishes the screen; when the session has no user, it also asks the navigator for the start
     * screen.
     */
    private fun exitVerification() {
        finish()
        if (AppSession.getInstance().user == null) {
            ServiceLocator.navigation.showCorrectStartScreen(this)
        }
    }

    private fun setupViews() {
        binding.submitPhoneNumber.isEnabled = false
        binding.headerText.text = getString(R.string.phone_verification_header_title, maskPhoneNumber(phoneNumber))
        // Submit stays disabled until the field holds at least six characters; reaching six also
        // clears any error shown on the layout.
        binding.verificationCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length >= 6) {
                    binding.verificationCodeLayout.error = null
                    binding.submitPhoneNumber.isEnabled = true
                } else {
                    binding.submitPhoneNumber.isEnabled = false
                }
            }
        })

        // Only result.data is inspected; null data or any other DialogState falls to the else
        // branch and leaves the screen unchanged.
        this.viewModel.phoneVerificationResult.observe(this) { result: Resource<DialogState> ->
            when (val data = result.data) {
                is VerifiedState -> {
                    showSuccessState()
                }

                // A LoadingProfileState result is handled here as a rejected code: the field is
                // tinted red and shows the error text, the keyboard is requested visible again,
                // and the failure is logged.
                LoadingProfileState -> {
                    binding.verificationCodeLayout
                        .setHintTextColor(ColorStateList.valueOf((getColor(R.color.red_light))))
                    binding.verificationCodeLayout.setBoxStrokeColor(getColor(R.color.red_light))

                    binding.verificationCodeLayout.error =
                        getString(R.string.phone_verification_error)
                    ViewUtils.configureSoftInput(this);
                    this.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                    AnalyticsTracker.getInstance()
                        .logVerificationError("Profile page", "verification failed")
                }

                // Shows a dialog whose single button finishes the activity, and logs the case as
                // too many requests.
                ProceedState -> {
                    DialogUtils.createButtonDialog(
                        this, getString(R.string.profile_verification_error_dialog_message), null,
                        getString(R.string.barcode_submission_success_cta),
                        { _: DialogInterface, _: Int ->
                            this.finish()
                        },
                        false
                    )
                    AnalyticsTracker.getInstance()
                        .logVerificationError("Profile page", "too many requests")
                }

                else -> Unit
            }
        }

        setToolbarTitle(getString(R.string.authentication_phone_validation_screen_title))
        binding.submitPhoneNumber.setOnClickListener { onVerifyClick() }
        binding.resendCode.setOnClickListener { onResendClick() }
        binding.cancelPhoneNumber.setOnClickListener { onCancelClick() }
    }

    /**
     * Builds the accessibility label for the close control by inserting the screen title into the
     * format string.
     */
    override fun getNavigationDescription(): String {
        return String.format(
            getString(R.string.x_close_element_ada),
            getString(R.string.authentication_phone_validation_screen_title)
        )
    }

    /**
     * Back closes the screen without setting a result, whereas the cancel button reports
     * RESULT_CANCELED.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the keyboard on entry and resizes the window around it, so the code field and
        // buttons stay on screen.
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER) ?: ""
        // The binding is assigned here before setupViews, which uses it right away.
        binding = PhoneVerificationBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
        initToolbar()
        setupViews()
        setHomeButtonEnabled(false)
    }

    // Shows only the last four digits of the number
    fun maskPhoneNumber(phoneNumber: String): String {
        // Non-digits are dropped before taking the tail, so "(555) 123-4567" gives "5551234567"
        // and then "XXX-XXX-4567"; a number with fewer than four digits shows all of them, so "12"
        // gives "XXX-XXX-12".
        val digitsOnly: String = phoneNumber.filter { it.isDigit() }
        return "XXX-XXX-${digitsOnly.takeLast(10).takeLast(4)}"
    }

    private fun onCloseClick(view: View) {
        exitVerification()
    }

    /**
     * Sends the raw field text together with the stored number; the outcome arrives later through
     * the observer set up in setupViews.
     */
    private fun onVerifyClick() {
        this.viewModel.validatePhoneCode(binding.verificationCode.text.toString(), phoneNumber)
    }

    /**
     * Requests a new code and disables the button for 5000 ms, which blocks repeated taps;
     * enableResend then restores the label and re-enables it.
     */
    private fun onResendClick() {
        this.viewModel.resendVerificationCode(phoneNumber)
        binding.resendCode.text = getString(R.string.phone_verification_code_sent)
        binding.resendCode.isEnabled = false
        Handler().postDelayed({ enableResend() }, 5000)
        AnalyticsTracker.getInstance().logResendCode("Profile page")
    }

    private fun enableResend() {
        binding.resendCode.text = getString(R.string.phone_verification_resend_code)
        binding.resendCode.isEnabled = true
    }

    private fun onCancelClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun showSuccessState() {
        // The profile update below runs only when AuthManager has a current user, but the layout
        // changes after it run either way.
        ViewUtils.configureSoftInput(this);
        // Verification marks upf1 as "true" on the current user's profile answers. This happens
        // only when a current user exists.
        val drabeLioUser = AuthManager.getInstance().currentUser as DrabeLioUser?
        if (drabeLioUser != null) {
            this.viewModel.updateUserProperties(
                ImmutableUserProperties(
                    ProfileFieldViewModel(
                        drabeLioUser.profileFieldAnswers.copy(answer1 = "true")
                    )
                )
            )
        }
        // Hides the input controls and turns submit into a close button that goes through
        // exitVerification instead of verifying again.
        binding.cancelPhoneNumber.visibility = View.GONE
        binding.verificationCodeLayout.visibility = View.GONE
        binding.resendCode.visibility = View.GONE
        binding.headerText.text = getString(R.string.phone_verification_header_title_success)
        binding.headerText.applySuperscriptSpan(R.dimen.text_size_18, shiftAmount = 3.0)
        binding.submitPhoneNumber.text = getString(R.string.phone_verification_close_cta)
        binding.submitPhoneNumber.setOnClickListener { onCloseClick(it) }
        AnalyticsTracker.getInstance().logVerificationSuccess("Profile page")
    }

    companion object {
        /**
         * onCreate reads the number under this key, so callers should build the intent with
         * createIntent or start.
         */
        private val EXTRA_PHONE_NUMBER = "PHONE_NUMBER"

        @JvmStatic
        fun createIntent(context: Context, phoneNumber: String): Intent {
            return Intent(context, PhoneVerificationActivity::class.java)
                .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
        }

        fun start(activity: Activity, phoneNumber: String) {
            activity.startActivity(createIntent(activity, phoneNumber))
        }
    }
}
