/*
 * Shows a group of modifier rows inside one list item as a nested three-column grid. bind first
 * collapses or restores the item's height for the accordion state, then setupGrid builds a fresh
 * adapter and GridLayoutManager for the grid items, and the remaining steps adjust top margins and
 * the bottom separator from what the grid holds. ModifierSpanSizeLookup decides for each item
 * whether it fills a whole row or one cell. Several decisions match item types by runtime simple
 * class name, so renaming those view item classes changes the layout without a compile error.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ModifierGridContainerBinding
import app.order3.ViewLayoutHelper
import app.ui4.hide
import app.ui4.show
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierGridContainerViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierTitleViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

class ModifierGridContainerViewHolder
private constructor(private val binding: ModifierGridContainerBinding) :
    ProductModifierViewHolder<ModifierGridContainerViewItem>(binding.root) {

    // Replaced on every bind by setupGrid, so it always serves the most recently bound view item.
    private lateinit var adapter: ModifierListAdapter

    companion object {
        /**
         * Inflates without attaching to parent, leaving the RecyclerView to add the item view
         * itself.
         */
        fun create(parent: ViewGroup): ModifierGridContainerViewHolder {
            val binding =
                ModifierGridContainerBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            return ModifierGridContainerViewHolder(binding)
        }
    }

    override fun bind(
        viewItem: ModifierGridContainerViewItem, listener: ProductDetailsActions,position: Int
    ) {
        val gridItems: List<ProductDetailsViewItem> =
            viewItem.gridItems
        // Collapsed accordion containers are hidden and take no height.
        if (viewItem.isAccordionCollapsed) {
            itemView.hide()
            val params = itemView.layoutParams
            params.height = 0
            itemView.layoutParams = params
        } else {
            // Height goes back to WRAP_CONTENT because a recycled holder may still carry the zero
            // height from a collapsed binding.
            itemView.show()
            val params = itemView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = params
        }
        setupGrid(gridItems, listener)

        val spanCount = getSpanCount(gridItems)
        val lp = binding.gridContainerLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Any nonzero span count pulls the grid up by 2dp. For example, at density 2.75 this gives
        // -5.5, which toInt truncates to -5 px.
        if(spanCount > 0){
            lp.topMargin = (-2 * itemView.context.resources.displayMetrics.density).toInt()
        } else {
            lp.topMargin = 0
        }
        binding.gridContainerLayout.layoutParams = lp


        // Pull the container up slightly when it holds a burger quantity selector.
        val hasBurgerQuantitySelector = gridItems.any { it::class.java.simpleName == "BurgerQuantitySelectorViewItem" }
        if (hasBurgerQuantitySelector) {
            val burgerMargin = (-2 * itemView.context.resources.displayMetrics.density).toInt()
            val burgerLp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            burgerLp.topMargin = burgerMargin
            itemView.layoutParams = burgerLp
        } else {
            // Reset to 0 explicitly because a recycled holder keeps the margin left by the
            // previous item.
            val burgerLp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            burgerLp.topMargin = 0
            itemView.layoutParams = burgerLp
        }

        // Only the container marked last draws the separator under its grid.
        binding.modifierGridSeparator.visibility = if (viewItem.isLastContainer) View.VISIBLE else View.GONE

        // first_choice_only: indent the separator when the grid starts with a title and has no burger quantity selector
        if (viewItem.isDisplayFirstChoiceOnly &&
            viewItem.isLastContainer &&
            !hasBurgerQuantitySelector &&
            gridItems.firstOrNull()?.let { it::class.java.simpleName == "ModifierTitleViewItem" } == true) {
            val indentPx = itemView.context.resources.getDimensionPixelSize(R.dimen.size_24dp)
            binding.modifierGridSeparator.layoutParams =
                (binding.modifierGridSeparator.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = indentPx; rightMargin = indentPx
                }
        } else {
            binding.modifierGridSeparator.layoutParams =
                (binding.modifierGridSeparator.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0; rightMargin = 0
                }
        }
    }

    // Returns 0 unless the first item is a title. A title in title layout gives 2 when the list
    // also holds a nested grid container and 0 otherwise, and any other title gives 2 or 1 by the
    // same test. bind only checks for a value above 0, so a title-layout title without nested
    // containers is the one title case that keeps a zero top margin.
    private fun getSpanCount(gridItems: List<ProductDetailsViewItem>): Int {
        val firstItemClassName = gridItems.firstOrNull()?.let { it::class.java.simpleName }
        val isFirstItemModifierTitle = firstItemClassName == "ModifierTitleViewItem"
        if (!isFirstItemModifierTitle) return 0

        val titleItem = gridItems.firstOrNull() as? ModifierTitleViewItem
        val hasGridContainer = gridItems.any { it is ModifierGridContainerViewItem }

        return when {
            titleItem?.extraInfo?.isTitleLayout == true ->
                if (hasGridContainer) 2 else 0
            else ->
                if (hasGridContainer) 2 else 1
        }
    }

    private fun setupGrid(
        gridItems: List<ProductDetailsViewItem>, listener: ProductDetailsActions
    ) {
        // Apply adaptive horizontal margins around the grid
        val ctx = itemView.context
        // The margins are applied only when the RecyclerView has LinearLayout params, and other
        // params leave its margins unchanged.
        val adaptiveMargin = ViewLayoutHelper.getAdaptiveMargin(ctx)
        (binding.gridItemsRecyclerView.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
            lp.leftMargin = adaptiveMargin
            lp.rightMargin = adaptiveMargin
            binding.gridItemsRecyclerView.layoutParams = lp
        }

        adapter =
            ModifierListAdapter(listener)

        binding.gridItemsRecyclerView.run {
            // Three columns, with the span lookup deciding how many of them each item fills.
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = ModifierSpanSizeLookup(gridItems)
            }
            adapter = this@ModifierGridContainerViewHolder.adapter
            // Nested scrolling is turned off, so scroll gestures are left to the enclosing
            // scrolling view.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(false)
            setItemViewCacheSize(10)
            // Keeps up to 20 recycled views of view type 0 in this grid's own pool.
            recycledViewPool.setMaxRecycledViews(0, 20)
        }

        // Items are handed over last, after the layout manager and adapter are attached.
        adapter.items = gridItems
    }


}

/**
 * Maps each grid position to a width in the three-column grid. Titles, allergies agreements,
 * burger quantity selectors and clear-selections buttons fill the row with 3 spans, and every
 * other item takes one cell, so generic or nested modifiers sit three to a row.
 */
private class ModifierSpanSizeLookup(private val gridItems: List<ProductDetailsViewItem>) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Positions outside the list fall back to a single span
        val className = gridItems.getOrNull(position)?.let { it::class.java.simpleName } ?: "null"
        return when {
            className == "ModifierTitleViewItem" -> 3
            // Allergies and clear-selections items match by case-insensitive substring, so any
            // class whose simple name contains those words also spans the row, while the other
            // cases need an exact name.
            className.contains("AllergiesAgreementViewItem", ignoreCase = true) -> 3
            className == "BurgerQuantitySelectorViewItem" -> 3
            className.contains("ClearSelectionsButtonViewItem", ignoreCase = true) -> 3
            className == "GenericModifierViewItem" -> 1
            className == "NestedModifierViewItem" -> 1
            else -> 1
        }
    }
}
