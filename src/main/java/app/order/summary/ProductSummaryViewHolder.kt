/*
 * Binds one product row of an order summary: the name, a modifier description, a quantity selector
 * and a cost covering the base price plus chargeable modifiers, times the quantity. Rows are built
 * through Factory.create, which wires the quantity selector to a SummaryListener once per holder,
 * so the same listener serves every later bind. Quantity changes are only forwarded; the row does
 * not rebind itself and shows new numbers only after bind runs again with fresh data.
 */
package app.order.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductSummaryRowBinding
import app.order3.ViewLayoutHelper
import app.order3.describeModifiers
import app.order3.findModifierIn
import app.order3.totalPrice
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import listeners.QuantityChangeListener

class ProductSummaryViewHolder(private val binding: ProductSummaryRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { itemView.context }

    fun bind(summaryData: ProductSummaryData) {
        val margins = ViewLayoutHelper.getAdaptiveMargin(context)
        if (summaryData.hasOptionGroups) {
            ViewLayoutHelper.setMargins(binding.dottedDivider, margins, margins)
        }
        ViewLayoutHelper.setMargins(binding.productName, margins, margins)
        ViewLayoutHelper.setMargins(binding.productCost, margins, margins)
        ViewLayoutHelper.setMargins(binding.talleTraContainer, margins, margins)
        ViewLayoutHelper.setMargins(binding.quantitySelector, margins, margins)

        binding.quantitySelector.setCurrentQuantity(summaryData.quantity)
        binding.productName.text = summaryData.productName
        val costFormat = context.getString(R.string.productDetailCost)
        // For example, a cost of 5.0 with two chargeable modifiers at 1.5 each and a quantity of 2
        // gives (5.0 + 3.0) * 2 = 16.0, formatted by the productDetailCost string.
        binding.productCost.text = String.format(
            costFormat,
            (summaryData.productCost + calculateModifierPrice(summaryData.selectedModifiers)) * summaryData.quantity
        )
        binding.talleTra.text = summaryData.selectedModifiers.describeModifiers()
        // Both branches set visibility because recycled holders keep the state of their previous
        // row.
        if (summaryData.shouldHideDivider)
            binding.dottedDivider.visibility = View.GONE
        else
            binding.dottedDivider.visibility = View.VISIBLE
    }

    // Modifiers found among the default modifiers of a selected modifier's categories add no cost.
    private fun calculateModifierPrice(modifiers: List<ProductModifierSelected>): Double {
        var price: Double = 0.0

        // Each modifier is checked against the categories of every selected modifier, itself
        // included, so the loop is quadratic in the list size; an entry with null categories
        // matches nothing, and an empty list costs 0.0.
        modifiers.forEach { selectedModifier ->
            val isDefaultAddedModifier = modifiers.any { (it.productModifier.modifierCategories?.findModifierIn { modifier -> modifier.modifierId == selectedModifier.productModifier.modifierId } != null) }
            price += if(isDefaultAddedModifier) 0.0 else selectedModifier.totalPrice
        }
        return price
    }

    companion object Factory {
        fun create(parent: ViewGroup, summaryListener: SummaryListener): ProductSummaryViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = ProductSummaryRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.quantitySelector.changeQuantityListener =
                object : QuantityChangeListener {
                    override fun onQuantityIncreased(quantity: Int) {
                        summaryListener.onIncrease()
                    }

                    override fun onQuantityDecreased(quantity: Int) {
                        summaryListener.onDecrease()
                    }

                }

            return ProductSummaryViewHolder(binding)
        }
    }
}
