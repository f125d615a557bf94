/*
 * Builds and immediately shows an AlertDialog for the given activity, with an optional title and
 * optional buttons, and returns it, or null when the activity is already finishing. A cancel by
 * back press or outside touch is sent to the negative listener as if the negative button were
 * pressed, and links in the message are made clickable once the dialog is shown.
 */
package app.toolkit.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

object ConfirmDialogs {

    @JvmStatic
    @JvmOverloads
    fun buildDialog(
        activity: Activity,
        message: CharSequence,
        title: CharSequence? = null,
        positiveButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true,
    ): AlertDialog? {
        // Returns null without building anything, so every caller must handle a null dialog.
        if (activity.isFinishing) {
            return null
        }

        val builder = AlertDialog.Builder(activity)
        if (title != null) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        // The positive button is always set, even when its text and listener are null.
        builder.setPositiveButton(positiveButtonText, positiveListener)
        // The negative button is added only for non-null, non-empty text, but a negative listener
        // given without text is still used for cancels below.
        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, negativeListener)
        }
        builder.setCancelable(isCancelable)
        // The listener receives BUTTON_NEGATIVE for a cancel, so it cannot tell a cancel from a
        // tap on the negative button.
        if (isCancelable && negativeListener != null) {
            builder.setOnCancelListener { di ->
                invokeNegativeListener(negativeListener, di)
            }
        }

        val dialog = builder.show()
        // The message view is looked up only after show(), once the dialog's content exists.
        val textView = dialog.findViewById<TextView?>(android.R.id.message)
        textView?.setMovementMethod(LinkMovementMethod.getInstance())
        return dialog
    }

    private fun invokeNegativeListener(listener: DialogInterface.OnClickListener, di: DialogInterface) {
        listener.onClick(di, DialogInterface.BUTTON_NEGATIVE)
    }
}
