/*
 * Collects a phone number in a dialog whose texts, required length and result callback come from
 * the constructor. onCreateView inflates the binding, and onViewCreated fills in the texts and
 * wires the listeners. The submit button is enabled only while the validator accepts the current
 * text. Submitting passes the normalized number to the callback and then dismisses the dialog,
 * while the close icon and the secondary button only dismiss it.
 */
package app.toolkit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.ui4.SimpleTextWatcher
import app.ui5.Validators
import binding.InputFormBinding
import keyboard.KeyboardHelper

class PhoneNumberDialogFragment(
    private val phoneNumberLength: Int,
    private val onPrimaryCTA: (phoneNumber: String) -> Unit,
    private val headerText: String,
    private val messageText: String,
    private val primaryCTAText: String,
    private val secondaryCTAText: String,
) : DialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated and the click handlers read it, so using it earlier
     * throws.
     */
    private lateinit var binding: InputFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard before super.onDismiss tears the dialog down.
        getDialog()?.let { KeyboardHelper.hideKeyboard(it) }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Sets the size in onStart, once the dialog window exists: full width, with height fitting
        // the content.
        getDialog()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        getDialog()?.setCanceledOnTouchOutside(true)
        getDialog()?.window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = headerText
        binding.hintText.text = messageText
        binding.submitButton.text = primaryCTAText
        binding.cancelButton.text = secondaryCTAText

        binding.submitButton.setOnClickListener { onPrimaryClicked(it) }
        // The formatting watcher inserts separators as the user types, so the validator sees
        // formatted text.
        binding.inputField.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.inputField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit; before the first edit the button keeps the state
                // the layout gives it.
                val enableSubmit = Validators.isValidPhoneNumber(s.toString(), phoneNumberLength)
                binding.submitButton.isEnabled = enableSubmit
            }
        })
        binding.cancelButton.setOnClickListener { onSecondaryClicked(it) }
        binding.iconView.setOnClickListener { onCancelClicked(it) }
    }

    private fun onPrimaryClicked(view: View) {
        val phoneNumber = binding.inputField.text.toString()
        // Strips formatting, so that for example "(555) 123-4567" becomes "5551234567".
        val normalizedNumber = PhoneNumberUtils.normalizeNumber(phoneNumber)

        // The callback runs before dismiss(), while the fragment is still attached.
        onPrimaryCTA.invoke(normalizedNumber)
        dismiss()
    }

    private fun onSecondaryClicked(view: View) {
        getDialog()?.let { KeyboardHelper.hideKeyboard(it) }
        dismiss()
    }

    /**
     * The close icon acts the same as the secondary button.
     */
    private fun onCancelClicked(view: View) {
        getDialog()?.let { KeyboardHelper.hideKeyboard(it) }
        dismiss()
    }
}
