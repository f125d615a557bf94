/*
 * A check box that, outside the layout editor preview, hands its XML attributes to FontStyler and
 * UnderlineStyler once, during construction.
 */
package com.seltatix.drabelio.android.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.typography.FontStyler
import app.ui.typography.UnderlineStyler

class DrabeLioCheckBox  @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without XML attributes there is nothing to style, so views built in code skip both
        // calls.
        if (!isInEditMode && attrs != null) {
            FontStyler.applyFont(this, attrs)
            UnderlineStyler.applyUnderline(this, attrs)
        }
    }
}
