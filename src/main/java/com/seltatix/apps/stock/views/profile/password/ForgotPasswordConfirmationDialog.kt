/*
 * Shows a confirmation dialog after a forgotten-password request, filling its header, title,
 * message and button text from string resources and closing the hosting activity when the primary
 * button is pressed.
 */
package com.seltatix.apps.stock.views.profile.password

import androidx.fragment.app.FragmentManager
import app.toolkit.dialog.ToolkitDialog
import com.redrobin.appstore.R

class ForgotPasswordConfirmationDialog : ToolkitDialog() {

    override fun parseArguments(): ToolkitDialog.DialogArguments =
        ToolkitDialog.DialogArguments(requireContext().getString(R.string.forgot_password_header_text),
                        requireContext().getString(R.string.forgot_password_title_text),
                        requireContext().getString(R.string.forgot_password_message_text),
                        requireContext().getString(R.string.forgot_password_cta_text))

    /**
     * Finishes the whole activity, not just the dialog, so the user also leaves the screen that
     * opened it.
     */
    override fun onPrimaryCtaClicked() = requireActivity().finish()

    companion object {

        fun show(fragmentManager: FragmentManager) =
            ForgotPasswordConfirmationDialog().show(fragmentManager,
                "ForgotPasswordConfirmationDialog")
    }
}
