package keyboard

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    /** Hides the soft keyboard of the dialog's focused field; with no focused field nothing happens. */
    fun hideKeyboard(dialog: Dialog) {
        val view = dialog.currentFocus ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
