/*
 * Extends the Material TextInputLayout with a hint color that follows whether the field holds
 * text, restyled hint padding, optional clickable action labels and an error-specific box stroke
 * width. Setup that touches child views runs immediately if the view has already been laid out.
 * Otherwise it waits for a one-shot layout-change listener that removes itself. Action labels are
 * placed by walking the child hierarchy by position, so they depend on how TextInputLayout
 * arranges its children.
 */
package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import toolkit.R
import kotlin.math.roundToInt

class ToolkitTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    TextInputLayout(context, attrs, defStyle) {
    init {
        // A view under construction has not been through layout yet, so setup is deferred until
        // the first layout pass, after the child edit text has been added.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            updateHintColor()
            attachTextWatcher()
            styleHintContainer()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes setup run once; otherwise each relayout
                    // would attach another TextWatcher.
                    view.removeOnLayoutChangeListener(this)

                    updateHintColor()
                    attachTextWatcher()
                    styleHintContainer()
                }
            })
        }
    }

    private fun attachTextWatcher() {
        // Every edit rebuilds the color list, so the hint flips between resting and focused as the
        // field empties or fills. If there is no EditText, no watcher is added.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateHintColor()
            }
        })
    }

    private fun styleHintContainer() {
        // With the hint disabled, nothing is restyled.
        if (!isHintEnabled) return
        // Access internal views
        val collapsingLabel = findViewById<TextView>(R.id.hintLabel)
        collapsingLabel?.setTextAppearance(R.style.HintTextAppearance)

        // Padding goes on the label's grandparent, reached by walking two levels up. If the label
        // id is not found, this is null and nothing is changed.
        val hintContainer = collapsingLabel?.parent?.parent as View?

        hintContainer?.apply {
            // Dimensions are floats rounded to whole pixels; for example, 7.5 becomes 8.
            setPadding(
                resources.getDimension(R.dimen.hintPaddingLeft).roundToInt(),
                resources.getDimension(R.dimen.hintPaddingTop).roundToInt(),
                resources.getDimension(R.dimen.hintPaddingRight).roundToInt(),
                resources.getDimension(R.dimen.hintPaddingBottom).roundToInt()
            )
            // setLayoutParams is called so the width and height changes trigger a relayout.
            val layoutParams = layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
        }
    }

    /**
     * A ColorStateList uses the first entry whose states all hold, so focused wins, and the empty
     * set catches the rest. For example, an unfocused enabled field with text gets focusedColor
     * from the second entry, and an empty one gets restingColor.
     */
    fun updateHintColor() {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(),
        )
        val colors = intArrayOf(
            context.getColor(R.color.focusedColor),
            if (editText?.text?.isNotEmpty() == true) context.getColor(R.color.focusedColor) else context.getColor(
                R.color.restingColor
            ),
            if (editText?.text?.isNotEmpty() == true) context.getColor(R.color.focusedColor) else context.getColor(
                R.color.restingColor
            ),
        )
        // The text-dependent colors are fixed when the list is built, so each text change must
        // replace it.
        setDefaultHintTextColor(ColorStateList(states, colors))
    }

    /**
     * Adds a clickable action label with the default text to this layout.
     *
     * @param clickListenerCallback Callback will be fired when the label is clicked
     */
    fun addActionLabel(clickListenerCallback: () -> Unit) {
        addActionLabelRes(R.string.actionLabel, clickListenerCallback)
    }

    /**
     * Adds a clickable action label to this layout.
     *
     * @param labelRes String resource used as the label text
     * @param clickListenerCallback Callback will be fired when the label is clicked
     */
    fun addActionLabelRes(labelRes: Int, clickListenerCallback: () -> Unit) {
        // Before the first layout, the whole insertion is deferred to a one-shot listener. Each
        // call registers its own listener, so every label requested early is added on that layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val actionLabel = TextView(context)
            with(actionLabel) {
                setText(labelRes)
                gravity = Gravity.CENTER_VERTICAL
                isClickable = true
                isFocusable = true
                setOnClickListener(ClickCallbackListener(clickListenerCallback))
                setTextAppearance(R.style.ActionLabelTextAppearance)
            }

            // The action row is found by position: it is the last child of this layout's first
            // ViewGroup child.
            val topContainerLinearLayout =
                children.filter { it is ViewGroup }.toList().firstOrNull() as? ViewGroup
            val actionContainerLinearLayout =
                topContainerLinearLayout?.children?.lastOrNull() as LinearLayout?

            actionContainerLinearLayout?.let {
                // The row's padding and size are reapplied on every call. Repeated calls append
                // labels in call order.
                it.setPadding(
                    it.resources.getDimension(R.dimen.actionPaddingLeft).roundToInt(),
                    it.resources.getDimension(R.dimen.actionPaddingTop).roundToInt(),
                    it.resources.getDimension(R.dimen.actionPaddingRight).roundToInt(),
                    it.resources.getDimension(R.dimen.actionPaddingBottom).roundToInt()
                )
                val layoutParams = it.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.setLayoutParams(layoutParams)
                it.addView(actionLabel)
            }

            // A label gets layout params only from addView, so if no row was found the method
            // returns here and the label is never shown.
            val layoutParams = actionLabel.layoutParams ?: return
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            actionLabel.setLayoutParams(layoutParams)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)

                    val actionLabel = TextView(context)
                    with(actionLabel) {
                        setText(labelRes)
                        gravity = Gravity.CENTER_VERTICAL
                        isClickable = true
                        isFocusable = true
                        setOnClickListener(ClickCallbackListener(clickListenerCallback))
                        setTextAppearance(R.style.ActionLabelTextAppearance)
                    }

                    val topContainerLinearLayout =
                        children.filter { it is ViewGroup }.toList().firstOrNull() as? ViewGroup
                    val actionContainerLinearLayout =
                        topContainerLinearLayout?.children?.lastOrNull() as LinearLayout?

                    actionContainerLinearLayout?.let {
                        it.setPadding(
                            it.resources.getDimension(R.dimen.actionPaddingLeft).roundToInt(),
                            it.resources.getDimension(R.dimen.actionPaddingTop).roundToInt(),
                            it.resources.getDimension(R.dimen.actionPaddingRight).roundToInt(),
                            it.resources.getDimension(R.dimen.actionPaddingBottom).roundToInt()
                        )
                        val layoutParams = it.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        it.setLayoutParams(layoutParams)
                        it.addView(actionLabel)
                    }

                    // This return exits only the listener callback, leaving the layout unchanged
                    // when no row was found.
                    val layoutParams = actionLabel.layoutParams ?: return
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    actionLabel.setLayoutParams(layoutParams)
                }
            })
        }
    }

    override fun setError(errorText: CharSequence?) {
        // A non-empty error selects the error stroke dimension, and null or empty restores the
        // normal one. For example, setError(null) resets both widths.
        val width = if (errorText.isNullOrEmpty()) {
            R.dimen.boxStrokeWidth
        } else {
            R.dimen.boxStrokeWidthError
        }.let { resources.getDimension(it).roundToInt() }

        setBoxStrokeWidth(width)
        // Normal and focused widths are set to the same value, so focus does not change the stroke
        // while an error shows.
        setBoxStrokeWidthFocused(width)

        super.setError(errorText)
    }
}
