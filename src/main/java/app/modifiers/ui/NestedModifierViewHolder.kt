/*
 * Binds one modifier row that may carry nested modifier categories. bind works out the row's
 * disabled, selected and selectable state and chooses which cost and calories to show. It packs
 * these into ProductModifierData and hands that to ModifierItemBinder.bindItem together with this
 * holder. Rows flagged renderSide show values taken from their first nested category. recycle
 * clears the image tag, the check listeners and the side overlay state before the holder is
 * reused.
 */
package app.modifiers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.order.product.formatCalories
import com.seltatix.apps.stock.views.order.product.modifiers.NestedModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

import app.order3.isSingleChoice
import app.talletra.ProductLayoutFlags
import app.talletra.SegmentSelectorView
import app.talletra.PinkOptionsOverlay
import app.databinding.NestedModifierItemBinding

/**
 * View holder for a modifier row that can carry nested modifier categories.
 */
class NestedModifierViewHolder private constructor(
    private val binding: NestedModifierItemBinding
) : ProductModifierViewHolder<NestedModifierViewItem>(binding.root) {

    companion object {
        /**
         * The view is inflated with the parent's layout params but not attached, so whoever adds
         * it to the parent does the attaching.
         */
        fun create(parent: ViewGroup): NestedModifierViewHolder {
            val binding = NestedModifierItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NestedModifierViewHolder(binding)
        }
    }

    override fun bind(viewItem: NestedModifierViewItem, listener: ProductDetailsActions, position: Int) {
        val categories = viewItem.modifier.modifierCategories ?: emptyList()

        // A null availability counts as enabled, so the row is disabled only by an explicit
        // disabled flag or by extraInfo.
        val isDisabled = viewItem.modifier.modifierAvailability?.isDisabled == true ||
                viewItem.extraInfo.shouldDisableNestedModifiers
        val isSelected = viewItem.category.isSelected(viewItem.modifier)
        val canSelect = listener.canSelectModifier(viewItem.category, viewItem.modifier)

        val metaDataList = viewItem.modifier.metaDataList ?: emptyList()
        val displayCost: Double
        val displayCalories: String
        when {
            // Only rows whose metadata lists renderSide take this branch; every other row shows
            // its own total cost and calories.
            metaDataList.contains(ProductLayoutFlags.renderSide) -> {
                // Side rows show the first category's selected modifier, else its "Whole" option
                val category = categories.firstOrNull()
                val foundModifier = category?.selectedModifiers?.firstOrNull()?.productModifier
                    ?: category?.modifiers?.find { it.name.equals("Whole", ignoreCase = true) }
                // If the first category has no selection but has a modifier named "whole" in any
                // letter case, that modifier's values are shown; if neither exists, the row's own
                // values are used.
                if (foundModifier != null) {
                    displayCost = foundModifier.cost
                    // baseCalories is formatted only when it parses as an integer, for example
                    // "250"; a null or non-numeric value falls back to the calories string.
                    displayCalories = foundModifier.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) }
                        ?: foundModifier.calories
                } else {
                    displayCost = ModifierItemBinder.getItemTotalCost(viewItem)
                    displayCalories = viewItem.modifier.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) }
                        ?: viewItem.modifier.calories
                }
            }
            else -> {
                displayCost = ModifierItemBinder.getItemTotalCost(viewItem)
                displayCalories = viewItem.modifier.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) }
                    ?: viewItem.modifier.calories
            }
        }

        val productModifierData = ProductModifierData(
            title = viewItem.modifier.name,
            subTitle = ModifierItemBinder.joinCategoryNames(categories),
            cost = displayCost,
            isSelected = isSelected,
            showCustomizeArrow = false,
            showNestedArrow = viewItem.modifier.modifierCategories?.isNotEmpty() == true && !isDisabled,
            isSingleChoice = viewItem.category.isSingleChoice(),
            category = viewItem.category,
            modifier = viewItem.modifier,
            calories = displayCalories,
            isDisabled = isDisabled,
            isNotSelectedItem = viewItem.extraInfo.isNotSelectedItem,
            images = viewItem.modifier.imageFiles.orEmpty(),
            enabled = canSelect,
            extraInfo = viewItem.extraInfo
        )

        ModifierItemBinder.bindItem(binding, productModifierData, listener, this)
    }

    private val contextLazy = lazy { binding.root.context }
    /**
     * The context is read from the root view on first use and then reused; formatCalories in bind
     * depends on it.
     */
    val context: Context get() = contextLazy.value

    /** Side selection overlay; hidden and cleared in [recycle]. */
    var sideOverlay: SegmentSelectorView? = null
    /** Whether side selection is active; reset in [recycle]. */
    var sideShown: Boolean = false
    var pinkOverlay: PinkOptionsOverlay? = null
    var pinkShown: Boolean = false

    fun recycle() {
        binding.apply {
            modifierImage.tag = null
            // Clearing the listeners first keeps the next bind's check-state changes from calling
            // back into the previous row's handlers.
            radioButton.setOnCheckedChangeListener(null)
            checkBoxButton.setOnCheckedChangeListener(null)
            // The overlay is also looked up by id in the view tree, so a side overlay in the
            // layout is hidden even when sideOverlay holds no reference to it.
            val staleOverlay = root.findViewById<FrameLayout?>(R.id.side_selection_overlay)
            sideOverlay?.hide()
            staleOverlay?.visibility = View.GONE
            sideShown = false
            sideOverlay = null
        }
    }
}
