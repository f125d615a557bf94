/*
 * Base for a phone-verification dialog screen built around one inflated view binding. onCreateView
 * creates the binding, onStart sizes the window, and onViewCreated wires the buttons and field
 * watchers before calling the subclass's setupViews last. A submit tap goes to the abstract
 * submit. Close and cancel both hide the keyboard and dismiss, and onDismiss hides it once more.
 */
package com.seltatix.apps.stock.views.profile.user

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.databinding.DialogPhoneVerificationBinding
import app.ui4.SimpleTextWatcher
import com.redrobin.appstore.R

abstract class BasePhoneValidationDialog
    : HiltBaseProfileFragment() {

    // fragment overrides.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned only here, so it must not be read before onCreateView runs, or
        // the lateinit field throws.
        binding = DialogPhoneVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface){
        // Uses this fragment's own dialog rather than the passed interface, and only while it
        // still exists, before the base dismissal logic runs.
        this.dialog?.let {hideKeyboard(it)}
        super.onDismiss(dialog)
    }
    
   override fun onStart() {
    super.onStart()
    // Runs on every start, so the window spans the full width and wraps its content height; the
    // transparent background leaves only the layout's own background visible.
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog?.setCanceledOnTouchOutside(true)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click handler receives this fragment explicitly; submit is left to the subclass,
        // while cancel and close share the same dismissal behaviour.
        binding.verifyButton.setOnClickListener{ view ->handleSubmitClick(this,view) }
        // Formats the phone number as the user types, using the country of the default locale.
        binding.phoneNumberEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.cancelButton.setOnClickListener{ view ->handleCancelClick(this,view) }
        binding.closeButton.setOnClickListener{ view ->handleCloseClick(this,view) }

                // Any edit to the phone field clears a shown error and resets the hint colour to
                // grey_4, so an error set on submit disappears as soon as the user types.
                binding.phoneNumberEdit.addTextChangedListener(object : SimpleTextWatcher() {
                         override fun afterTextChanged(s: Editable?) {
                        binding.phoneNumberLayout.error = null
                        binding.phoneNumberLayout.setHintTextColor(
                        ColorStateList.valueOf(
                        binding.root.context.getColor(R.color.grey_4)
                    )
                )
            }
        }
    )

                // The same reset applies to the SMS code field, independently of the phone field.
                binding.smsCodeEdit.addTextChangedListener(object : SimpleTextWatcher() {

                          override fun afterTextChanged(s: Editable?) {
                          binding.smsCodeLayout.error = null
                          binding.smsCodeLayout.setHintTextColor(
                          ColorStateList.valueOf(
                          binding.root.context.getColor(R.color.grey_4)
                     )
                )
            }
        }
    )
    
    // Called last, so a subclass's setup sees the binding and all listeners already in place and
    // can change the visibility or text set up here.
    setupViews()
    }
    // end of fragment overrides

    // class variables
    protected lateinit var binding: DialogPhoneVerificationBinding
    protected var cachedInput = ""

    // end class variables

    // abstract methods.
    abstract fun submit()
    abstract fun setupViews()
    // end abstract methods.
    
    protected fun navigateToTooManyRequests() {
        // Finds the navigation controller from this fragment's place in the host graph and moves
        // to the too-many-requests destination.
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.nav_phone_validation_too_many_requests)
    }
    
    protected fun hideKeyboard(dialog: Dialog) {
        // The manager is taken from the focused view's context; with no focused view it is null
        // and nothing is hidden.
        val imm = dialog.currentFocus?.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm?.isActive == true) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was forced open.
            imm.hideSoftInputFromWindow(dialog.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    // protected class methods
    protected fun setSubtitle( subTitle: String){
        // The subtitle goes into the view named phoneVerificationTitle, while setTitle below
        // writes phoneVerificationHeader.
        binding.phoneVerificationTitle.text = subTitle

    }
    protected fun setTitle( title: String){
        binding.phoneVerificationHeader.text = title
    }
    // end of protected class methods
    
    companion object {

        /**
         * The clicked view is unused; the subclass decides what submitting means.
         */
        private fun handleSubmitClick(fragment: BasePhoneValidationDialog, view: View) {
            fragment.submit()
        }

        private fun handleCloseClick(fragment: BasePhoneValidationDialog, view: View) {
            // The keyboard is hidden before dismissing, while the dialog still exists;
            // handleCancelClick below does exactly the same.
            fragment.dialog?.let { fragment.hideKeyboard(it) }
            fragment.dismiss()
        }

        private fun handleCancelClick(fragment: BasePhoneValidationDialog, view: View) {
            fragment.dialog?.let { fragment.hideKeyboard(it) }
            fragment.dismiss()
        }
    }
}
