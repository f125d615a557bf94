/*
 * Converts dp to pixels for tooltip sizing through ViewUtils.dpToPx.
 */
package app.tooltip

import android.content.Context
import app.ui3.ViewUtils

fun Context.dpToPx(dp: Int): Int {
    return dpToPixels(dp)
}

private fun Context.dpToPixels(dp: Int): Int {
    return ViewUtils.dpToPx(this, dp.toFloat())
}
