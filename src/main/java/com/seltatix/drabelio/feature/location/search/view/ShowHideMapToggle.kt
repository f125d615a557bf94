/*
 * A toggle view that shows or hides a sibling view named by an XML attribute, swapping its label
 * and flipping its arrow to match. Attributes are read once at construction. The sibling is looked
 * up in the parent when the toggle is attached, and its visibility at that point sets the starting
 * state. When click handling is enabled, each click flips the state and changes the sibling's
 * visibility.
 */
package com.seltatix.drabelio.feature.location.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seltatix.drabelio.feature.location.search.R
import databinding.ShowHideMapToggleBinding
import app.ui3.setVisible

class ShowHideMapToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ShowHideMapToggleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * NO_ID means there is no target. It is set only from XML, so a toggle built in code without
     * attrs never binds a view.
     */
    private var targetViewId = View.NO_ID
    private var targetView : View? = null
    private var isOpen = false

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ShowHideMapToggle)

            targetViewId = a.getResourceId(R.styleable.ShowHideMapToggle_targetViewId, NO_ID)

            val clickToToggle = a.getBoolean(R.styleable.ShowHideMapToggle_clickToToggle, false)
            if (clickToToggle) setOnClickListener(this::onToggleClicked)

            val backgroundColor =
                a.getColor(R.styleable.ShowHideMapToggle_backgroundColor, ContextCompat.getColor(context, R.color.white))
            binding.container.setBackgroundColor(backgroundColor)

            a.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent is needed to find the sibling, so the lookup runs here rather than in init.
        if (targetViewId != NO_ID) bindTargetView()
    }

    private fun bindTargetView() {
        // Searches only within the direct parent's subtree.
        val parentView = parent as ViewGroup
        targetView = parentView.findViewById(targetViewId)
        targetView?.let {
            isOpen = it.visibility == View.VISIBLE
            updateAppearance(isOpen)
        }
    }

    private fun onToggleClicked(view: View) {
        setOpen(!isOpen)
    }

    private fun setOpen(isOpen: Boolean, animate: Boolean = true) {
        this.isOpen = isOpen
        updateAppearance(isOpen)
        targetView?.let { setVisible(it, isOpen, animate) }
    }

    private fun updateAppearance(isOpen: Boolean) {

        binding.label.text = if (isOpen) {
            this@ShowHideMapToggle.resources.getString(R.string.hideMapText)
        } else this@ShowHideMapToggle.resources.getString(R.string.showMapText)

        // 180 degrees points the arrow the other way while the map is shown.
        binding.arrow.rotation = if (isOpen) {
            180f
        } else 0f
    }

}
