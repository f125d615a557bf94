package app.modifiers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BurgerQuantitySelectorBinding
import app.order3.getSelectedQuantity
import app.order3.isRequired
import app.talletra.CartAction
import app.talletra.ModifierAction
import listeners.QuantityChangeListener
import app.ui4.TextViewUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.BurgerQuantitySelectorViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * ViewHolder for the burger quantity selector.
 */
class BurgerQuantityViewHolder private constructor(private val binding: BurgerQuantitySelectorBinding) : 
    ProductModifierViewHolder<BurgerQuantitySelectorViewItem>(binding.root) {

    /**
     * Binding can write to the cart: a quantity of 0 becomes 1 once every required nested category
     * has a selection and there is room for it. Room for this burger is the aggregate limit minus the other burgers' total,
     * clamped to 0..max. For example, max 6, total 4 and this burger at 1 give 6 - (4 - 1) = 3.
     */
    override fun bind(viewItem: BurgerQuantitySelectorViewItem, listener: ProductDetailsActions, position: Int) {
        val context = binding.root.context
        
        // Set item name
        binding.itemName.text = context.getString(R.string.add_more_like_this)
        
        // Get current selection for this burger
        val rawSelectedQuantity = viewItem.category.getSelectedQuantity(viewItem.modifier)
        
        // Check whether every required nested category has a selection
        val requiredNestedCategoriesSelected = requiredNestedCategoriesSelected(viewItem.modifier)
        
        // Remaining room within the aggregate limit, counting this burger's current selection
        val maxForThisBurger = (viewItem.maxAggregateQuantity - (viewItem.currentTotalQuantity - rawSelectedQuantity))
            .coerceAtLeast(0)
            .coerceAtMost(viewItem.maxAggregateQuantity)
        
        // When the required nested categories are filled, quantity is 0 and there is room, set quantity to 1
        val selectedQuantity = if (requiredNestedCategoriesSelected && rawSelectedQuantity == 0 && maxForThisBurger > 0) {
            1
        } else {
            rawSelectedQuantity
        }
        
        // If we adjusted the quantity, update the cart
        if (selectedQuantity != rawSelectedQuantity) {
            // Sent only when the quantity was bumped. Once the cart reports 1, a later bind sends
            // nothing from here.
            listener.applyChanges(
                ModifierAction.ModifierChange(viewItem.category, viewItem.modifier, CartAction.UpdateQuantity(selectedQuantity))
            )
        }
        
        // Configure quantity selector
        binding.quantitySelector.setMinQuantity(0)
        binding.quantitySelector.setCurrentQuantity(selectedQuantity)
        // While a required nested category has no selection, the maximum equals the current
        // quantity, so the quantity cannot be raised.
        binding.quantitySelector.setMaxQuantity(if (requiredNestedCategoriesSelected) maxForThisBurger else selectedQuantity)

        // Show "Add more like this" when visibleBurgers > 1 AND min aggregate >= 4 AND total >= min aggregate
        val shouldShowAddMoreLikeThis = viewItem.numberOfVisibleBurgers > 1 && 
                viewItem.minAggregateQuantity >= 4 &&
                viewItem.currentTotalQuantity >= viewItem.minAggregateQuantity
        
        if (shouldShowAddMoreLikeThis) {
            TextViewUtils.show(binding.itemIcon)
            binding.itemIcon.setOnClickListener { onAddMoreClick(listener, viewItem) }
        } else {
            TextViewUtils.hide(binding.itemIcon)
            // Clears any listener left by an earlier bind of this reused holder.
            binding.itemIcon.setOnClickListener(null)
        }
        // Set up quantity change listener
        binding.quantitySelector.changeQuantityListener = BurgerQuantityChangeListener(listener, viewItem)
    }

    /**
     * Returns false if any required nested category has no selection, true otherwise
     * (also when there are no nested categories).
     */
    private fun requiredNestedCategoriesSelected(burgerModifier: ProductModifier): Boolean {
        val nestedCategories = burgerModifier.modifierCategories ?: return true
        for (nestedCategory in nestedCategories) {
            // Only required categories are checked
            if (!nestedCategory.isRequired()) {
                continue
            }
            // A required category without selections fails the check
            if (nestedCategory.selectedModifiers.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Helper class for quantity change listener
     */
    private class BurgerQuantityChangeListener(
        private val listener: ProductDetailsActions,
        private val viewItem: BurgerQuantitySelectorViewItem
    ) : QuantityChangeListener {
        
        /**
         * Every step of the selector goes to the cart at once. The commit then sends the final
         * value again.
         */
        override fun onQuantityIncreased(quantity: Int) {
            // Live update - update cart immediately
            listener.applyChanges(
                ModifierAction.ModifierChange(viewItem.category, viewItem.modifier, CartAction.UpdateQuantity(quantity))
            )
        }
        
        override fun onQuantityDecreased(quantity: Int) {
            // Committing 0 dismisses the modifier instead of storing a zero quantity. It then
            // reports an accordion named after the burger modifier as toggled with false.
            if (quantity == 0) {
                listener.applyChanges(
                    ModifierAction.ModifierChange(viewItem.category, viewItem.modifier, CartAction.Dismiss)
                )
                val updatedCategory = ProductModifierCategory().apply {
                    name = viewItem.modifier.name
                    isMandatory = false
                }
                listener.onAccordionToggled(updatedCategory, false)
            } else {
                listener.applyChanges(
                    ModifierAction.ModifierChange(viewItem.category, viewItem.modifier, CartAction.UpdateQuantity(quantity))
                )
            }
        }
    }

    companion object {
        private fun onAddMoreClick(listener: ProductDetailsActions, viewItem: BurgerQuantitySelectorViewItem) {
            listener.onBurgerQuantityChanged(viewItem.category, viewItem.modifier, viewItem.burgerIndex)
        }

        /** Creates a BurgerQuantityViewHolder. */
        fun create(parent: ViewGroup): BurgerQuantityViewHolder {
            // attachToParent is false because the RecyclerView adds the view itself.
            val binding = BurgerQuantitySelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BurgerQuantityViewHolder(binding)
        }
    }
}
