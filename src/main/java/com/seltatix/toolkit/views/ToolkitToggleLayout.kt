/*
 * A ConstraintLayout that sets its background to the toggle drawable when it is created.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import res.DrawableRes

class ToolkitToggleLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * This replaces any background given in XML, because init runs after the superclass
     * constructor applies attributes.
     */
    init {
        setBackgroundResource(DrawableRes.toggleBackground)
    }

}
