package app.ui3

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment whose window takes the size given by getDialogWidth/getDialogHeight when it
 * starts: by default the full width and the screen height.
 */
open class BaseDialogFragment : DialogFragment() {

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = resources.displayMetrics.heightPixels

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
    }
}
