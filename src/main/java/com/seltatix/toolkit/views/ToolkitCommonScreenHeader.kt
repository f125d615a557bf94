/*
 * Shows up to three stacked text labels set from XML attributes, and lets the second label be
 * replaced at runtime as a caption. Attributes are applied once from init, and only when an
 * attribute set exists.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding.LabelsBinding
import res.StyleableIds as StyleableRes
class ToolkitCommonScreenHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LabelsBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let { applyAttributes(binding, it) }
    }

    private fun applyAttributes(binding: LabelsBinding, attrs: AttributeSet){
        val a = context.obtainStyledAttributes(attrs, StyleableRes.ToolkitCommonScreenHeader)

        // A label without its attribute keeps the text from the inflated layout.
        if (a.hasValue(StyleableRes.ToolkitCommonScreenHeader_firstLabel)) binding.firstLabel.text = a.getString(StyleableRes.ToolkitCommonScreenHeader_firstLabel)
        if (a.hasValue(StyleableRes.ToolkitCommonScreenHeader_secondLabel)) binding.secondLabel.text = a.getString(StyleableRes.ToolkitCommonScreenHeader_secondLabel)
        // The third label is hidden when its attribute is absent. With no attribute set at all,
        // applyAttributes never runs and the label stays as the layout defines it.
        if (a.hasValue(StyleableRes.ToolkitCommonScreenHeader_thirdLabel)) binding.thirdLabel.text = a.getString(StyleableRes.ToolkitCommonScreenHeader_thirdLabel)
        else binding.thirdLabel.isVisible = false
        if (a.hasValue(StyleableRes.ToolkitCommonScreenHeader_gravity)) {
            // The fallback 4 is never used because hasValue was checked first. The same gravity
            // goes to all three labels.
            binding.firstLabel.gravity = a.getInteger(StyleableRes.ToolkitCommonScreenHeader_gravity, 4)
            binding.secondLabel.gravity = a.getInteger(StyleableRes.ToolkitCommonScreenHeader_gravity, 4)
            binding.thirdLabel.gravity = a.getInteger(StyleableRes.ToolkitCommonScreenHeader_gravity, 4)
        }
        a.recycle()
    }

    /**
     * Writes to the second label. Visibility defaults to VISIBLE, so passing View.GONE or
     * View.INVISIBLE hides the caption while still storing its text.
     */
    fun setCaption(caption: CharSequence, visibility: Int = View.VISIBLE) {
        binding.secondLabel.let {
            it.visibility = visibility
            it.text = caption
        }
    }
}
