package app.toolkit.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Plain alert dialogs. */
object AlertDialogs {

    @JvmStatic
    @JvmOverloads
    fun showAlert(
        activity: Activity,
        message: String,
        positiveButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ): AlertDialog? {
        if (activity.isFinishing) return null
        val builder = AlertDialog.Builder(activity).setMessage(message)
        if (positiveButtonText != null) builder.setPositiveButton(positiveButtonText, positiveListener)
        if (negativeButtonText != null) builder.setNegativeButton(negativeButtonText, negativeListener)
        return builder.show()
    }
}
