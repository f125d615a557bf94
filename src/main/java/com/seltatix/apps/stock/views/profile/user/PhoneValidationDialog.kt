/*
 * Dialog that sends the typed phone number, passed through digitsOnly, to the profile view model
 * for verification and reacts to what comes back. setupViews must register the two observers
 * before submit is used: a verified number hides the keyboard, closes the dialog and opens the
 * phone verification screen with that number; ProceedState opens the too-many-requests screen;
 * LoadingProfileState marks the field with an invalid-number error. Opening and closing are each
 * logged to analytics with the profile page as source.
 */
package com.seltatix.apps.stock.views.profile.user

import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.auth.phoneverification.PhoneVerificationActivity
import app.dialog.ErrorDialog
import app.delivery2.digitsOnly

class PhoneValidationDialog : HiltPhoneValidationDialogBase() {

    private val viewModel by viewModels<AppProfileViewModel>()

    override fun setupViews() {
        viewModel.phoneVerificationResult.observe(viewLifecycleOwner) {
            when (val data = it.data) {
                is PhoneVerified -> {
                    // The verified number is kept in cachedInput before dismiss, and that field is
                    // what is passed to the next screen.
                    cachedInput = data.phoneNumber
                    getDialog()?.let(::hideKeyboard)
                    dismiss()
                    PhoneVerificationActivity.start(requireActivity(), cachedInput)
                }
                ProceedState -> navigateToTooManyRequests()
                LoadingProfileState -> {
                    binding.phoneNumberLayout.isErrorEnabled = true
                    binding.phoneNumberLayout.error = getString(R.string.phoneInvalidNumber)
                }
                else -> {
                    // ignore the rest
                }
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            val sMsg: String? = error.data // unwrap error message - can be null!

            // Null and empty messages are skipped, so no blank error dialog is ever shown.
            if (!sMsg.isNullOrEmpty()) {
                ErrorDialog.show(requireActivity(), sMsg)
            }
        }
    }

    override fun submit() {
        viewModel.verifyPhoneNumber(binding.phoneNumberEdit.text.toString().digitsOnly())
    }

    override fun onDismiss(dialog: DialogInterface) {
        AnalyticsTracker.logPhoneVerificationClose("Profile page")
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.logPhoneVerificationImpression("Profile page")
    }

    companion object
}
