/*
 * Shows a full-width yes/no dialog fragment and reports the choice to a Listener. Callers go
 * through show, which sets the listener and then shows the fragment under a fixed tag.
 * onCreateView inflates the binding, onViewCreated wires the yes, no and close buttons, and
 * onStart sizes the window and makes its background transparent. Each button hides the soft
 * keyboard and dismisses; yes calls onConfirm, no calls onCancel, and close notifies no one.
 */
package com.seltatix.apps.stock.views.order.product

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import app.databinding.TooManySaucesDialogBinding

class TooManySaucesDialog : HiltSupportFragmentBase() {

    // Public types.

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    // Private properties.

    private lateinit var binding: TooManySaucesDialogBinding
    /**
     * Stays null unless set through show, in which case the buttons only dismiss.
     */
    private var listener: Listener? = null

    // Private methods.

    private fun hideKeyboard(dialog: Dialog) {
        // With no focused view there is no context, so no InputMethodManager is found and nothing
        // is hidden.
        val view = dialog.currentFocus
        val imManager =
            view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        if (imManager != null && imManager.isActive)
            imManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun dismissWithKeyboardHidden() {
        // Hides the keyboard while the dialog is still available, before dismissing.
        dialog?.apply(::hideKeyboard)
        dismiss()
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onCancel()
        dismissWithKeyboardHidden()
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onConfirm()
        dismissWithKeyboardHidden()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissWithKeyboardHidden()
    }

    // Overrides.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onViewCreated relies on this having run first.
        binding = TooManySaucesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Uses the fragment's own Dialog, because hideKeyboard needs a Dialog rather than a
        // DialogInterface; this also covers dismissals from outside touches.
        this.dialog?.also { hideKeyboard(it) }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        //  This ensures touching outside of the dialog closes it, and it sets the background
        //  color to transparent so that our own dialog background can show.
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            yesButton.setOnClickListener(::onConfirmClicked)
            noButton.setOnClickListener(::onCancelClicked)
            closeBtn.setOnClickListener(::onCloseClicked)
        }
    }

    // Public members.

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: Listener) {
            TooManySaucesDialog().apply {
                // The listener is set before show, so it is in place before any button can be
                // clicked.
                setListener(listener)
                show(fragmentManager, "too_many_sauces")
            }
        }

        /**
         * This private extension is the only code that assigns listener, so show is the only way
         * to supply it.
         */
        private fun TooManySaucesDialog.setListener(listener: Listener) {
            this.listener = listener
        }
    }
}
