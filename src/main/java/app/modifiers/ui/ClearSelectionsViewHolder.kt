/*
 * Shows a "clear selections" row whose button passes the item's parent category and parent
 * modifier to ProductDetailsActions.onClearSelections. The holder keeps no state of its own
 * besides its binding, and the adapter creates it through create.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ClearSelectionsButtonItemBinding
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.order.product.modifiers.ClearSelectionsButtonViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * ViewHolder for the "Clear Selections" button.
 */
class ClearSelectionsViewHolder private constructor(private val binding: ClearSelectionsButtonItemBinding) : 
    ProductModifierViewHolder<ClearSelectionsButtonViewItem>(binding.root) {

    override fun bind(viewItem: ClearSelectionsButtonViewItem, listener: ProductDetailsActions, position: Int) {
        val context = binding.root.context
        binding.underlinedText.text = context.getString(R.string.clear_selections)
        // The listener is reassigned on every bind, so a recycled holder always clears the item it
        // currently shows.
        binding.clearButton.setOnClickListener { onClearClick(listener, viewItem) }
    }

    companion object {
        private fun onClearClick(listener: ProductDetailsActions, viewItem: ClearSelectionsButtonViewItem) {
            listener.onClearSelections(viewItem.parentCategory, viewItem.parentModifier)
        }

        /** Creates a ClearSelectionsViewHolder. */
        fun create(parent: ViewGroup): ClearSelectionsViewHolder {
            // attachToParent is false because the RecyclerView adds the row itself.
            val binding = ClearSelectionsButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ClearSelectionsViewHolder(binding)
        }
    }
}
