/*
 * Builds a text field whose label rests over the input and, once the field has focus or text,
 * animates up, shrinks and changes color. The inflated layout supplies both views. Focus changes
 * and text edits both call animateLabel. setError sets an error flag that overrides the color on
 * every later recolor.
 */
package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import toolkit.R

class FloatingLabelEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val floatingLabel: TextView
    val editText: EditText

    /**
     * Colors are resolved once at construction. The label shows restingColor, focusedColor or
     * errorColor depending on whether it is floated and on the error flag.
     */
    private val restingColor = ContextCompat.getColor(context, R.color.restingColor)
    private val focusedColor = ContextCompat.getColor(context, R.color.focusedColor)
    private val errorColor = ContextCompat.getColor(context, R.color.errorColor)

    /**
     * Set only by setError. While it is true, each recolor uses errorColor regardless of whether
     * the label is floated.
     */
    private var hasError = false

    init {
        LayoutInflater.from(context).inflate(
            R.layout.floating_label_edit_text,
            this,
            true
        )
        floatingLabel = findViewById(R.id.floatingLabel)
        editText = findViewById(R.id.editText)

        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it,
                R.styleable.FloatingLabelEditText
            )
            val labelText = ta.getString(R.styleable.FloatingLabelEditText_label)
            // With no attrs the label keeps the layout's own text. With attrs but no label
            // attribute, it becomes "Label".
            floatingLabel.text = labelText ?: "Label"
            ta.recycle()
        }

        floatingLabel.setTextColor(restingColor)
        bindListeners()
    }

    private fun bindListeners() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            val shouldFloat = hasFocus || editText.text.isNotEmpty()
            animateLabel(shouldFloat = shouldFloat)
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setText also lands here, so text set while the field is unfocused still floats
                // the label.
                val shouldFloat = editText.hasFocus() || !s.isNullOrEmpty()
                animateLabel(shouldFloat = shouldFloat)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun animateLabel(shouldFloat: Boolean) {
        if (shouldFloat) {
            floatingLabel.animate()
                .translationY(-24f)
                .translationX(-10f)
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(150)
                .start()
            floatingLabel.setTextColor(if (hasError) errorColor else focusedColor)
        } else {
            floatingLabel.animate()
                .translationY(0f)
                .translationX(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .start()
            floatingLabel.setTextColor(if (hasError) errorColor else restingColor)
        }
    }

    fun getText(): Editable? = editText.text

    fun setHint(text: String) {
        floatingLabel.text = text
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setError(isError: Boolean) {
        hasError = isError
        val floated = editText.hasFocus() || editText.text.isNotEmpty()
        // Recolors without animating, so the label keeps its position. For example, clearing the
        // error on a focused field gives focusedColor.
        floatingLabel.setTextColor(if (hasError) errorColor else if (floated) focusedColor else restingColor)
    }
}
