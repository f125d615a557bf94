/*
 * Lets a signed-in user change their password: two text fields are validated as the user types,
 * the save button sends both values to AppProfileViewModel, and LiveData observers react with a
 * loading overlay, a success alert or an error. Each keystroke clears the edited field's error and
 * re-runs validateForm, which decides whether saving is allowed. Errors matching the
 * incorrect-password string are shown inline on the current-password field, and any other error
 * opens a dialog.
 */
package com.seltatix.apps.stock.views.profile.password

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import androidx.activity.viewModels
import app.account2.PasswordValidator
import app.auth.method.ValidationResult
import app.databinding.ActivityUpdatePasswordBinding
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.drabelio.model.Attributes
import app.drabelio.model.UserProperty
import app.ui4.SimpleTextWatcher
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringTagProperty
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.apps.stock.views.profile.user.ProfileFieldValidator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePasswordActivity : HiltUpdatePasswordActivityBase() {

    private lateinit var binding: ActivityUpdatePasswordBinding
    private val viewModel: AppProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        title = getString(R.string.change_password_title)

        binding.currentPasswordEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.currentPasswordLayout.error = null
                validateForm()
            }
        })

        binding.newPasswordEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordLayout.error = null
                validateForm()
            }
        })

        binding.saveButton.setOnClickListener {
            viewModel.updateUserProperties(buildPasswordUpdate())
        }
        // Sets the state before any typing; only the new-password rules are checked here, so an
        // empty current password is not yet taken into account.
        binding.saveButton.isEnabled = validationResult.isSuccess

        viewModel.isLoading.observe(this) {
            // Explicit true and false checks mean a null value neither shows nor dismisses the
            // overlay.
            if (it == true)
                LottieLoadingDialog.showLoading(this, "Updating Password")
            else if (it == false)
                LottieLoadingDialog.dismissLoading()
        }

        // Any emission counts as success; the alert is not cancelable, so only the OK button
        // closes it and then finishes the activity.
        viewModel.passwordResult.observe(this) {
            AlertDialog.Builder(this)
                .setTitle(R.string.update_password_success_title)
                .setMessage(R.string.update_password_success_message)
                .setPositiveButton(R.string.confirmationOkay) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .setCancelable(false)
                .show()
        }

        viewModel.errorMessage.observe(this) {
            val errorMessage: String? = it.data

            // The message is matched against a localized string; on a match, save stays disabled
            // until the next edit runs validateForm again.
            if (errorMessage ==
                getString(R.string.incorrect_password_error)) {
                binding.saveButton.isEnabled = false
                binding.currentPasswordLayout.error =
                    getString(R.string.update_password_incorrect_password)
            } else {
                ErrorDialog.show(
                    this, errorMessage
                        ?: getString(R.string.changePasswordGenericErrorMessage))
            }
        }
    }

    /**
     * Wraps the current password in StringKeyProperty and the new one in StringTagProperty for the
     * view model's update call.
     */
    private fun buildPasswordUpdate(): Attributes {
        val currentPassword = binding.currentPasswordEdit.text.toString()
        val newPassword = binding.newPasswordEdit.text.toString()
        return ImmutableUserProperties(
            StringKeyProperty(currentPassword),
            StringTagProperty(newPassword))
    }

    private fun validateForm() {
        // Copies the property once because its getter re-runs the validator on every read.
        val validationResult = validationResult
        val currentPasswordEmpty: Boolean = binding.currentPasswordEdit.text.toString().isEmpty()
        // The error is only set here; the text watcher clears it before each call, so it
        // disappears once text is entered.
        if (currentPasswordEmpty) {
            binding.currentPasswordLayout.error = getString(R.string.empty_password)
        }
        val newPasswordErrors = validationResult.errors[StringKeyProperty::class]
        binding.newPasswordLayout.error = newPasswordErrors?.let {
            ProfileFieldValidator.getPasswordErrorMessage(
                this,
                it)
        }

        // Saving requires both a passing new password and a non-empty current password.
        binding.saveButton.isEnabled = validationResult.isSuccess && !currentPasswordEmpty
    }

    private val validationResult: ValidationResult<out UserProperty>
        get() = validatePassword()

    private fun validatePassword(): ValidationResult<UserProperty> =
        PasswordValidator.validatePassword(binding.newPasswordEdit.text.toString())

}
