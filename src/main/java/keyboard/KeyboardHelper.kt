package keyboard

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Keyboard helpers for dialogs, whose focus lives in their own window. */
object KeyboardHelper {

    /** Hides the soft keyboard shown for [dialog]'s window, if any. */
    @JvmStatic
    fun hideKeyboard(dialog: Dialog) {
        val window = dialog.window ?: return
        val view = window.currentFocus ?: window.decorView
        val imm = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
