/*
 * Builds an info card with an icon, two texts and an action button, set up first from XML
 * attributes in init and later through the public setters. The init block reads the styled
 * attributes and routes them through the same setters that callers use. It then applies tinting,
 * the layout reset and icon visibility before recycling the attribute array. All CTA setters drive
 * the single action button in the binding, so whichever setter runs last decides its text,
 * listener and visibility.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import binding.CardInfoBinding
import res.ColorRes
import res.DimenRes
import res.DrawableRes
import res.StyleableIds as StyleableRes
import ui.tint
import util.visibilityOf

class EmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the binding already exists when init calls the setters.
     */
    private val binding = CardInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = context.resources.getDimension(DimenRes.emptyStateRadius)
        elevation = 0f
        cardElevation = 0f

        val a = context.obtainStyledAttributes(attrs, StyleableRes.EmptyStateView)

        // A missing headerIcon attribute is read as 0 and still goes through setHeaderIcon, which
        // forces the icon visible.
        setHeaderIcon(a.getResourceId(StyleableRes.EmptyStateView_headerIcon, 0))
        setHeader(a.getString(StyleableRes.EmptyStateView_header))
        setDescription(a.getString(StyleableRes.EmptyStateView_description))

        val tintIcon = a.getBoolean(StyleableRes.EmptyStateView_tintIcon, false)
        val resetIconLayout = a.getBoolean(StyleableRes.EmptyStateView_resetIconLayout, false)
        val iconVisible = a.getBoolean(StyleableRes.EmptyStateView_iconVisible, true)

        if (tintIcon) {
            binding.iconView.tint(ColorRes.emptyStateTint)
            binding.detailText.setTextColor(context.getColor(ColorRes.emptyStateTint))
            binding.titleText.setTextColor(context.getColor(ColorRes.emptyStateTint))
        }

        if (resetIconLayout) resetIconLayout()

        // This must run after setHeaderIcon, or the visibility that setHeaderIcon forces would
        // override the iconVisible attribute, whose default is true.
        binding.iconView.isVisible = iconVisible
        // Recycled last because every attribute read above needs the array.
        a.recycle()
    }

    data class CtaData(val text: String, val action: () -> Unit)
    data class CtaStyleData(val text: String, val background: Drawable?, val textColor: Int, val action: () -> Unit)

    /**
     * Zeroes the inner card's margins and removes the root background. The layout params are
     * reassigned so the view picks up the new margins.
     */
    private fun resetIconLayout() {
        val layoutParams = binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(0, 0, 0, 0)
        binding.cardView.layoutParams = layoutParams
        binding.root.background = null
    }

    /**
     * Passing null to both setters hides the action button and removes its click listener.
     */
    fun clearCtas() {
        setPrimaryCta(null)
        setSecondaryCta(null)
    }

    fun setDescription(description: String?) {
        binding.titleText.run {
            text = description
            visibility = visibilityOf(description)
        }
    }

    fun setHeader(header: String?) {
        binding.detailText.run {
            text = header
            visibility = visibilityOf(header)
        }
    }

    fun setHeaderIcon(resId: Int) {
        binding.iconView.apply {
            setImageResource(resId)
            isVisible = true
        }
    }

    fun setPrimaryCta(ctaData: CtaData?) {
        binding.actionButton.run {
            visibility = visibilityOf(ctaData)
            text = ctaData?.text ?: ""
            // The listener is cleared when ctaData is null. Otherwise a click invokes the stored
            // action.
            setOnClickListener(ctaData?.let { View.OnClickListener { ctaData.action() } })
        }
    }

    fun setPrimaryStyleCta(ctaData: CtaStyleData?) {
        binding.actionButton.run {
            visibility = visibilityOf(ctaData)
            text = ctaData?.text ?: ""
            background = ctaData?.background
            // The text color is only replaced for non-null data. Passing null hides the button and
            // clears its background and listener, but keeps the previous text color.
            ctaData?.let { setTextColor(it.textColor) }
            setOnClickListener(ctaData?.let { View.OnClickListener { ctaData.action() } })
        }
    }

    fun setSecondaryCta(ctaData: CtaData?) {
        binding.actionButton.run {
            visibility = visibilityOf(ctaData)
            text = ctaData?.text ?: ""
            setOnClickListener(ctaData?.let { View.OnClickListener { ctaData.action() } })
        }
    }

    /**
     * Switches the root view between the framed background drawable and no background at all.
     */
    fun setBackgroundFrameVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.root.setBackgroundResource(DrawableRes.emptyStateBackgroundFrame)
        } else {
            binding.root.background = null
        }
    }
}
