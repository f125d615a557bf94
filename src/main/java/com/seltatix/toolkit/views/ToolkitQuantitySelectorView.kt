/*
 * A LinearLayout that shows a quantity with add and remove buttons, bounded by a minimum and
 * maximum read from XML attributes or set in code. The constructor reads the alternate-style flag
 * first, since it picks which layout to inflate, then loads the quantity attributes, wires the
 * buttons and refreshes the display. Every state change goes through updateViews, which derives
 * the text and the enabled state of both buttons from the three quantity fields. Button clicks
 * move the value by one, report the new value to the listener, then refresh.
 */
package com.seltatix.toolkit.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import res.DrawableRes
import res.Ids
import res.LayoutIds
import res.StyleableIds
import listeners.QuantityChangeListener

class ToolkitQuantitySelectorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes
) {

    var changeQuantityListener: QuantityChangeListener? = null

    private var minQuantity: Int = 0

    private var maxQuantity: Int = 99

    private var currentQuantity: Int = 1

    private var useAlternateStyle = false
    /**
     * The lazy lookups cache their first result, so they must not be read before inflate in init
     * has added the child views.
     */
    private val buttonAdd by lazy { findViewById<ImageView>(Ids.buttonAdd) }
    private val buttonRemove by lazy { findViewById<ImageView>(Ids.buttonRemove) }
    private val textQuantity by lazy { findViewById<TextView>(Ids.textQuantity) }

    init {
        if(attributeSet != null) {
            val a = context.obtainStyledAttributes(attributeSet,
                StyleableIds.ToolkitQuantitySelectorView
            )
            useAlternateStyle = a.getBoolean(StyleableIds.ToolkitQuantitySelectorView_alternateStyle, false)
            a.recycle()
        }
        // Inflation must run before loadAttributes and updateViews, because updateViews reads the
        // lazily found child views.
        inflate(context, if(useAlternateStyle) LayoutIds.quantitySelectorAlternate else LayoutIds.quantitySelector, this)
        // Runs even when attributeSet is null, in which case the defaults apply: min 0, max 99,
        // current 1.
        loadAttributes(attributeSet)
        bindClickListeners()
        updateViews()
    }

    /**
     * The setters do not clamp or check min against max; updateViews only disables the buttons, so
     * setting current to 120 with max 99 shows 120 and disables add.
     */
    fun setMinQuantity(value: Int) {
        minQuantity = value
        updateViews()
    }

    fun setMaxQuantity(value: Int) {
        maxQuantity = value
        updateViews()
    }

    fun setCurrentQuantity(value: Int) {
        currentQuantity = value
        updateViews()
    }

    private fun loadAttributes(attributeSet: AttributeSet?) {
        val a = context.obtainStyledAttributes(attributeSet, StyleableIds.ToolkitQuantitySelectorView)

        minQuantity = a.getInteger(StyleableIds.ToolkitQuantitySelectorView_minQuantity, 0)
        maxQuantity = a.getInteger(StyleableIds.ToolkitQuantitySelectorView_maxQuantity, 99)
        currentQuantity = a.getInteger(StyleableIds.ToolkitQuantitySelectorView_currentQuantity, 1)

        a.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        buttonRemove.setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                handleRemoveClick(v)
            }
        })
        buttonAdd.setOnClickListener { handleAddClick(it) }
    }

    private fun handleRemoveClick(view: View?) {
        changeQuantity(false)
    }

    private fun handleAddClick(view: View?) {
        changeQuantity(true)
    }

    /**
     * No bounds check is made here; staying inside min and max relies on updateViews disabling the
     * buttons. For example, with min 0 and current 1, a remove click gives 0, the listener
     * receives 0, and remove becomes disabled.
     */
    private fun changeQuantity(isIncrement: Boolean) {
        if (isIncrement) {
            val quantity = ++currentQuantity
            changeQuantityListener?.onQuantityIncreased(quantity)
        } else {
            val quantity = --currentQuantity
            changeQuantityListener?.onQuantityDecreased(quantity)
        }
        updateViews()
    }

    private fun updateViews() {
        textQuantity.text = currentQuantity.toString()
        // Remove stays enabled only while the value is above the minimum, and add only while it is
        // below the maximum.
        buttonRemove.isEnabled = currentQuantity > minQuantity
        buttonAdd.isEnabled = currentQuantity < maxQuantity

        // The alternate style shows the add button's state by swapping its drawable at full
        // opacity, while the default style dims a disabled add button to half opacity.
        if (useAlternateStyle) {
            if (buttonAdd.isEnabled) {
                buttonAdd.setImageResource(DrawableRes.addButtonEnabled)
                buttonAdd.alpha = 1.0f
            } else {
                buttonAdd.setImageResource(DrawableRes.addButtonDisabled)
                buttonAdd.alpha = 1.0f
            }
        } else {
            buttonAdd.alpha = if (buttonAdd.isEnabled) 1.0f else 0.5f
        }
    }
}
