/*
 * Reads a font-name attribute from a TextView's XML attributes and, if it is present, loads that
 * asset as the view's typeface.
 */
package app.ui.typography

import android.util.AttributeSet
import android.widget.TextView
import app.ui3.TextStyleAttrs
import logging.Logger
import android.graphics.Typeface

object FontStyler {
    @JvmStatic
    fun applyFont(textView: TextView, attrs: AttributeSet) {
        val array = textView.context.theme.obtainStyledAttributes(attrs, TextStyleAttrs.fontNameStyleable, 0, 0)
        // Any failure, such as an unreadable font asset, is logged and swallowed so the caller
        // never sees it, and finally recycles the TypedArray on every path.
        try {
            array.getString(TextStyleAttrs.fontNameIndex)?.let {
                textView.typeface = Typeface.createFromAsset(textView.context.assets, it)
            }
        } catch (e: Throwable) {
            Logger.instance.e(e)
        } finally {
            array.recycle()
        }
    }
}
