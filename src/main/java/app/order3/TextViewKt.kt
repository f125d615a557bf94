/*
 * Small TextView helpers for clickable links, visibility that follows the text, and underlining.
 */
package app.order3

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.ui3.ViewUtils

fun TextView.enableLinks() {
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setVisibleIfNotEmpty() {
    val isVisible = text.isNotEmpty()
    ViewUtils.setVisible(this, isVisible)
}

// Adds the underline flag to the text paint
fun TextView.underline() {
    // OR-ing keeps the paint flags already set while adding the underline.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
