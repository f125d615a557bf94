/*
 * Shows a product's details as a RecyclerView list, choosing one view holder kind for each item
 * subclass. The adapter turns each item into a subclass index in getItemViewType.
 * onCreateViewHolder turns that index back into a class and builds the matching holder.
 * onBindViewHolder then gives each holder its item, the shared listener and the row position. When
 * rows are recycled, two holder kinds get extra cleanup.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modifiers.ui.AddNextBurgerButtonViewHolder
import app.modifiers.ui.AllergiesAgreementViewHolder
import app.modifiers.ui.BurgerQuantityViewHolder
import app.modifiers.ui.ClearSelectionsViewHolder
import app.modifiers.ui.ModifierCategoryViewHolder
import app.modifiers.ui.ModifierGridContainerViewHolder
import app.modifiers.ui.ModifierSimpleContainerViewHolder
import app.modifiers.ui.ModifierTitleViewHolder
import app.modifiers.ui.ModifierViewHolder
import app.modifiers.ui.NestedModifierViewHolder
import app.modifiers.ui.ProductModifierViewHolder

class ModifierListAdapter(
    var modifierListener: ProductDetailsActions = ProductDetailsActions.NoOp
) : RecyclerView.Adapter<ProductModifierViewHolder<out ProductDetailsViewItem>>() {

    /**
     * Assigning a list redraws every row through notifyDataSetChanged, so rows get no item
     * animations.
     */
    var items: List<ProductDetailsViewItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(viewHolder: ProductModifierViewHolder<out ProductDetailsViewItem>, position: Int) {
        try {
            // internalBind is given the holder's generic item type, so an item of the wrong
            // subclass fails with a ClassCastException here.
            viewHolder.internalBind(items[position], modifierListener, position)
        } catch (e: ClassCastException) {
            // Turns the cast failure into an error that names the item, the holder and the
            // position.
            throw IllegalStateException("Can not cast ${items[position]} to ${viewHolder}'s item at position $position", e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductModifierViewHolder<out ProductDetailsViewItem> {
        // viewType is the index from getItemViewType, and it has to map back to the same subclass;
        // any class without a branch falls to the else branch and throws.
        return when (ProductDetailsViewItem.getSubclass(viewType)) {
            ModifierCategoryViewItem::class -> ModifierCategoryViewHolder.create(parent)
            GenericModifierViewItem::class -> ModifierViewHolder.create(parent)
            NestedModifierViewItem::class -> NestedModifierViewHolder.create(parent)
            ModifierTitleViewItem::class -> ModifierTitleViewHolder.create(parent)
            AllergiesAgreementViewItem::class -> AllergiesAgreementViewHolder.create(parent)
            ModifierGridContainerViewItem::class -> ModifierGridContainerViewHolder.create(parent)
            ModifierSimpleContainerViewItem::class -> ModifierSimpleContainerViewHolder.create(parent)
            BurgerQuantitySelectorViewItem::class -> BurgerQuantityViewHolder.create(parent)
            AddNextBurgerButtonViewItem::class -> AddNextBurgerButtonViewHolder.create(parent)
            ClearSelectionsButtonViewItem::class -> ClearSelectionsViewHolder.create(parent)
            else -> throw IllegalStateException(
                "Unknown viewType($viewType) for class: ${
                    ProductDetailsViewItem.getSubclass(viewType)
                }"
            )
        }
    }

    override fun onViewRecycled(holder: ProductModifierViewHolder<out ProductDetailsViewItem>) {
        super.onViewRecycled(holder)
        // Only these two holder kinds are cleaned up before reuse; all other holders are reused as
        // they are.
        if (holder is ModifierViewHolder) {
            holder.reset()
        } else if (holder is NestedModifierViewHolder) {
            holder.recycle()
        }
    }

    override fun getItemCount() = items.size

    /**
     * onCreateViewHolder decodes this index, so a new item subclass needs a branch there as well.
     */
    override fun getItemViewType(position: Int) = items[position].getSubclassIndex()

}
