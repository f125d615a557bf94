/*
 * Checkout screen asking the user to type the SMS code sent to their contact number. showDialog
 * stores the checkout error in the arguments and the listener in a field, and onAttach restores
 * the listener after recreation. onViewCreated hides phone entry, shows the code field and resend
 * link, and turns an invalid-code error into an inline message. A non-blank code goes to
 * onCodeSubmitted and closes the dialog, while the resend link calls onConfirmed and leaves it
 * open.
 */
package com.seltatix.apps.stock.views.profile.user

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsTracker
import app.store.AuthManager
import app.delivery2.digitsOnly
import com.redrobin.appstore.R
import com.seltatix.nomnomsdk.auth.DrabeLioUser

internal class CheckoutPhoneVerificationDialog
    : HiltProfileFragmentBase() {
        
    // Host-side listener: onCodeSubmitted receives the entered digits, and onConfirmed is called
    // from the resend link.
    interface CheckoutCallback {
        fun onConfirmed()
        fun onCodeSubmitted(code: String)
    }
    
      // Null means no host was found, and every call through it is then skipped.
      private var callback: CheckoutCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // After recreation the callback field is empty: the host is the CheckoutCallback in the same fragment manager.
        if (callback == null) {
            // Only the first fragment in the parent manager implementing the interface is used; if
            // none does, the field stays null.
            callback = parentFragmentManager.fragments.firstOrNull { it is CheckoutCallback } as? CheckoutCallback
        }
    }
    
    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, errorMessage: String, callback: CheckoutCallback) {
            val dialog = CheckoutPhoneVerificationDialog()
            val bundle = Bundle()
            // The error message travels in the arguments bundle, so it survives recreation, unlike
            // the callback field.
            bundle.putString("NOT_TRUSTED_ERROR", errorMessage)
            dialog.arguments = bundle
            dialog.callback = callback
            // Shown under a fixed tag, so the dialog can be looked up in the fragment manager by
            // that tag.
            dialog.show(fragmentManager, "checkout_validate_phone_number")
        }
    }
    
    // abstract class methods.
    override fun submit() {
        // The text is read at submit time and passed through digitsOnly; only a blank result
        // counts as empty.
        val code = binding.smsCodeEdit.text.toString().digitsOnly()
        if (code.isBlank()){
            // A blank code shows an inline error and keeps the dialog open, with no callback made.
            binding.smsCodeLayout.isErrorEnabled = true
            binding.smsCodeLayout.error = getString(R.string.checkout_basket_not_trusted_error_code_empty)
        } else{
            // The callback fires before dismissal, so the host gets the code even though the
            // dialog then closes.
            callback?.onCodeSubmitted(code)
            dismissDialog()
        }
    }
       
    private fun dismissDialog(){
        dialog?.let { hideKeyboard(it) }
        dismiss()
    }
     
    override fun onDismiss(dialog: DialogInterface) {
        // Logged on every dismissal, including the one after a submitted code.
        AnalyticsTracker.getInstance().logPhoneVerificationClose("Checkout page")
        super.onDismiss(dialog)
    }
    override fun setupViews() {
    }

    // end class methods.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.authentication_phone_validation_screen_title)
        setTitle(title)

        // The current user is cast to DrabeLioUser; a null user passes a null contact number to
        // the subtitle format.
        val user = AuthManager.getInstance().currentUser as DrabeLioUser?
        val subtitle = String.format(
            getString(R.string.phone_verification_header_title), user?.contactNumber
        )
        setSubtitle(subtitle)

        // Only the code step is shown: phone entry is hidden, and the code field and resend link
        // are shown.
        binding.phoneNumberLayout.visibility = View.GONE
        binding.smsCodeLayout.visibility = View.VISIBLE
        binding.resendCodeText.visibility = View.VISIBLE
        // The resend link goes to handleConfirm, which does not dismiss the dialog.
        binding.resendCodeText.setOnClickListener { view -> handleConfirm(this,view)
    }

        arguments?.getString("NOT_TRUSTED_ERROR")?.let { error ->
            if (error.contains("enter a valid code", true)) {
                binding.smsCodeLayout.isErrorEnabled = true
                binding.smsCodeLayout.error =
                    getString(R.string.checkout_basket_not_trusted_error_invalid_code)
                AnalyticsTracker.getInstance().logVerificationError("Checkout page", "Invalid Code")
            }
        }
        // Logged each time the view is created, so a recreated dialog logs another impression.
        AnalyticsTracker.getInstance().logPhoneVerificationImpression("Checkout page")
}


    private fun handleConfirm(fragment: CheckoutPhoneVerificationDialog, view: View) {
        // Clears any code error and resets the hint colour before notifying the host, then logs
        // success and hides the keyboard while the dialog stays open.
        fragment.binding.smsCodeLayout.isErrorEnabled = false
        fragment.binding.smsCodeLayout.error = null
        fragment.binding.smsCodeLayout.setHintTextColor(ColorStateList.valueOf(fragment.binding.root.context.getColor(R.color.grey_4)))
        fragment.callback?.onConfirmed()
        AnalyticsTracker.getInstance().logVerificationSuccess("Checkout page")
        fragment.dialog?.let { fragment.hideKeyboard(it) }
    }
    }
