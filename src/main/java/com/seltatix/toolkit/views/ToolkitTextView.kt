/*
 * A text view that can draw its whole text with an UnderlineSpan2, turned on by the
 * underlineEnabled attribute. Every call to setText rebuilds the text as a SpannableString, which
 * gets the span when underlining is enabled. The span uses the text color and pixel offset current
 * at that moment.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.text.underline.UnderlineSpan2
import res.StyleableIds

class ToolkitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var underlineEnabled = false
    private var underlineOffset = 0

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableIds.ToolkitTextView)
            underlineEnabled = a.getBoolean(
                StyleableIds.ToolkitTextView_underlineEnabled,
                false
            )
            // Falls back to 8 pixels when the attribute is absent.
            underlineOffset =
                a.getDimensionPixelOffset(
                    StyleableIds.ToolkitTextView_underlineOffset,
                    8
                )
            a.recycle()
            // The superclass constructor sets the XML text before this init runs, while
            // underlineEnabled is still false, so the text is set again here to apply the span.
            if (underlineEnabled) {
                setText(createSpannable(text?.toString() ?: ""))
            }
        }
    }

    private fun createSpannable(text: String): SpannableString {
        val sb = SpannableString(text)
        if(underlineEnabled) {
            sb.setSpan(
                UnderlineSpan2(this.currentTextColor, 0, text.length, underlineOffset),
                0,
                text.length,
                0
            )
        }
        return sb
    }

    /**
     * The incoming text is flattened with toString, so any spans it already carries are replaced
     * by the single underline span.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(createSpannable(text?.toString() ?: ""), type)
    }
}
