/*
 * Inflates a divider layout with a text label into this linear layout, and offers only a way to
 * recolor that label after construction.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import res.Ids
import res.LayoutIds

internal class TextDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.textDividerView, this)
    }

    /**
     * Expects a resolved color value, not a color resource id.
     */
    fun setTextColor(@ColorInt color: Int) = findViewById<TextView>(Ids.dividerText).setTextColor(color)
}
