/*
 * Drives a password reset request screen whose mode comes from the Arguments extra: update mode
 * fills the email from the current user and locks the field, while forgot mode lets the user type
 * it. Each edit re-validates the address to enable the continue button, which passes the text to
 * the view model's resetPassword. The view model's loading, result and error LiveData then drive a
 * loading dialog, a confirmation dialog and an error dialog.
 */
package com.seltatix.apps.stock.views.profile.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.viewModels
import app.drabelio.model.UserProperty
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import app.databinding.ForgotPasswordBinding
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.userprops.StringLabelProperty
import app.ui5.Validators
import app.auth.method.TextErrorDescription
import app.auth.method.ValidationResult
import app.ui4.SimpleTextWatcher
import java.io.Serializable

class ForgotPasswordActivity : HiltForgotPasswordActivityBase() {

    private val viewModel: AppProfileViewModel by viewModels()
    private lateinit var binding: ForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // toolbar titles
        val toolbarTitle = if (readArguments()?.isUpdatePassword == true) getString(R.string.profile_password_title) else getString(R.string.forgot_password_toolbar_title)
        // Update mode shows no subtitle; a missing extra reads as null, which the == true checks
        // treat as forgot mode.
        val toolbarSubTitle = if (readArguments()?.isUpdatePassword == true) "" else getString(R.string.forgot_password_toolbar_subtitle)
        title = toolbarTitle
        setSubTitle(toolbarSubTitle)

        // email validation
        binding.forgotEmailEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Clears any shown error and re-checks the address on every edit, so the button
                // always tracks the current text.
                binding.forgotEmailLayout.error = null
                updateSubmitButton()
            }
        })

        // submit with validation
        binding.continueButton.setOnClickListener {
            viewModel.resetPassword(binding.forgotEmailEditText.text.toString())
        }
        // Sets the state before any edit happens; an empty field fails validation, so the button
        // starts disabled.
        binding.continueButton.isEnabled = getEmailValidation().isSuccess

        // password api hits
        viewModel.isLoading.observe(this) { isLoading ->
            when (isLoading) {
                true -> LottieLoadingDialog.showLoading(this, "Sending request")
                false -> LottieLoadingDialog.dismissLoading()
                null -> {}
            }
        }
        // A result already held by the view model was shown before this activity was recreated.
        var skipStoredResult = viewModel.passwordResult.value != null
        // LiveData hands its current value to a new observer, so a stored result would fire at
        // once; the flag swallows only that first delivery and lets later results open the
        // confirmation dialog.
        viewModel.passwordResult.observe(this) {
            if (skipStoredResult) skipStoredResult = false
            else ForgotPasswordConfirmationDialog.show(this.supportFragmentManager)
        }
        viewModel.errorMessage.observe(this) {
            // Errors that carry no message show no dialog.
            it.data?.let { message ->
                ErrorDialog.show(this, message)
            }
        }

        // view features
        if (readArguments()?.isUpdatePassword == true) {
            binding.forgotPasswordSubHeader.text = getString(R.string.profile_password_text)
            binding.forgotEmailEditText.isEnabled = false
            // setText fires the watcher above, which enables the button once the loaded address
            // validates.
            viewModel.optionalUser.observe(this) { resource ->
                resource.data?.emailAddress?.let { email -> binding.forgotEmailEditText.setText(email) }
            }
        }
    }

    private fun getEmailValidation() =
        validateEmail()

    private fun updateSubmitButton() {
        binding.continueButton.isEnabled = getEmailValidation().isSuccess
    }

    private fun validateEmail(): ValidationResult<UserProperty> {
        val emailText = binding.forgotEmailEditText.text.toString()
        return if (Validators.isValidEmail(emailText)) {
            ValidationResult.success()
        } else {
            ValidationResult.failure(StringLabelProperty::class, TextErrorDescription(getString(R.string.forgot_password_invalid_email)))
        }
    }

    /**
     * Returns null when the intent has no such extra.
     */
    private fun readArguments() = intent.getSerializableExtra(ARGUMENTS_KEY) as Arguments?

    data class Arguments(val isUpdatePassword: Boolean): Serializable

    companion object {
        private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"

        @JvmStatic
        fun createIntent(context: Context, arguments: Arguments = Arguments(false)): Intent = Intent(context, ForgotPasswordActivity::class.java)
            .putExtra(ARGUMENTS_KEY, arguments)
    }
}
