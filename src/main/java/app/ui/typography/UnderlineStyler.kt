/*
 * Reads a boolean underline attribute from a TextView's XML attributes and, when it is true, ORs
 * in the underline paint flag without clearing existing flags.
 */
package app.ui.typography

import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import app.ui3.TextStyleAttrs
import logging.Logger

object UnderlineStyler {
    @JvmStatic
    fun applyUnderline(textView: TextView, attrs: AttributeSet) {
        val array = textView.context.theme.obtainStyledAttributes(attrs, TextStyleAttrs.underlineStyleable, 0, 0)
        // A missing attribute reads as false and leaves the paint untouched; errors are logged,
        // not rethrown, and the array is recycled in every case.
        try {
            if (array.getBoolean(TextStyleAttrs.underlineIndex, false)) {
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        } catch (e: Throwable) {
            Logger.instance.e(e)
        } finally {
            array.recycle()
        }
    }
}
