package app.ui5

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager

/** Window and keyboard helpers used around dialogs and screen changes. */
object DimensionUtils {

    /** Hides the soft keyboard of [activity], if it is shown. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The keyboard is put away before a dialog covers the screen. */
    @JvmStatic
    fun prepareForDialog(activity: Activity?) = hideKeyboard(activity)

    /** The keyboard is put away before the activity finishes. */
    @JvmStatic
    fun beforeFinish(activity: Activity?) = hideKeyboard(activity)

    /** Lays the window out again, so a soft-input mode just set takes effect. */
    @JvmStatic
    fun adjustWindow(activity: Activity?) {
        activity?.window?.decorView?.requestLayout()
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

/** This many dp, in pixels. */
val Int.dp: Int
    get() = DimensionUtils.dpToPx(this)
