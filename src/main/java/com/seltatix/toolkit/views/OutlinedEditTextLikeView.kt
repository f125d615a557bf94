/*
 * Provides an outlined text field with one trailing action, shown either as a text label or as an
 * icon but never both. XML attributes fill in the text, the hint and the trailing action during
 * init. A tap on the trailing label or icon hands the field's current text to listener.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getResourceIdOrThrow
import binding.OutlinedEditTextBinding
import res.DrawableRes
import res.StyleableIds as StyleableRes
internal class OutlinedEditTextLikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = OutlinedEditTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Receives the field's text as a plain String. The default does nothing.
     */
    var listener: (String) -> Unit = { _ -> }
    val editText: EditText = binding.editText

    init {
        background = ResourcesCompat.getDrawable(resources, DrawableRes.outlinedEditTextBackground, null)

        // Without attrs only the background is applied, and the trailing views keep their layout
        // defaults.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, StyleableRes.OutlinedEditTextLikeView)

            if (attributes.hasValue(StyleableRes.OutlinedEditTextLikeView_text)) {
                binding.editText.setText(attributes.getText(StyleableRes.OutlinedEditTextLikeView_text))
            }

            if (attributes.hasValue(StyleableRes.OutlinedEditTextLikeView_hint)) {
                binding.editText.setHint(attributes.getText(StyleableRes.OutlinedEditTextLikeView_hint))
            }

            if (attributes.hasValue(StyleableRes.OutlinedEditTextLikeView_endButtonText)) {
                setEndButtonText(attributes.getText(StyleableRes.OutlinedEditTextLikeView_endButtonText))
            }

            // Checked after the text attribute, so when both are given the icon wins and the label
            // is hidden.
            if (attributes.hasValue(StyleableRes.OutlinedEditTextLikeView_endButtonIcon)) {
                // hasValue is true here, but the call still throws if the value is not a resource
                // reference.
                setEndButtonIcon(attributes.getResourceIdOrThrow(StyleableRes.OutlinedEditTextLikeView_endButtonIcon))
            }

            attributes.recycle()
        }
    }

    /**
     * toString drops any styling spans from the editable text before the listener sees it.
     */
    private fun notifyListener() = listener(binding.editText.text.toString())

    /**
     * Hides the label and shows the icon. Each call replaces the icon's click listener.
     */
    fun setEndButtonIcon(@androidx.annotation.DrawableRes res: Int) {
        binding.endText.visibility = View.GONE
        binding.endIcon.visibility = View.VISIBLE

        binding.endIcon.setImageResource(res)
        binding.endIcon.setOnClickListener { notifyListener() }
    }

    fun setEndButtonText(txt: CharSequence) {
        binding.endIcon.visibility = View.GONE
        binding.endText.visibility = View.VISIBLE

        binding.endText.text = txt
        binding.endText.setOnClickListener { notifyListener() }
    }

}
