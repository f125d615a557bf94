/*
 * Shows the allergies agreement row in the product modifier list. bind() stores the position,
 * applies adaptive side margins and passes the UI work to AllergiesAgreementBinder. It then posts
 * a check that shows the divider only on the adapter's last item.
 */
package app.modifiers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AllergiesAgreementItemBinding
import app.order3.ViewLayoutHelper
import com.seltatix.apps.stock.views.order.product.modifiers.AllergiesAgreementViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import com.redrobin.appstore.R

/**
 * ViewHolder for the allergies agreement item
 */
class AllergiesAgreementViewHolder private constructor(
    private val binding: AllergiesAgreementItemBinding
) : ProductModifierViewHolder<AllergiesAgreementViewItem>(binding.root) {
    
    /**
     * Stays -1 until the first bind; the posted divider check reads it later.
     */
    private var position: Int = -1
    
    override fun bind(
        viewItem: AllergiesAgreementViewItem,
        listener: ProductDetailsActions,
        position: Int
    ) {
        this.position = position
        
        // Apply consistent margins
        val spacingPx = ViewLayoutHelper.getAdaptiveMargin(binding.root.context)
        // If the params are not margin params, the margins are skipped.
        val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.leftMargin = spacingPx
            it.rightMargin = spacingPx
            binding.root.layoutParams = it
        }
        
        // Use existing binder for allergies agreement UI
        AllergiesAgreementBinder.bind(binding, viewItem, listener)
        
        // Update divider visibility after layout
        binding.root.post {
            // Posted so the check runs after the row is attached and itemView.parent is the
            // RecyclerView.
            updateDividerVisibility()
        }
    }
    
    private fun updateDividerVisibility() {
        val recyclerView = itemView.parent as? RecyclerView
        val adapter = recyclerView?.adapter
        val itemCount = adapter?.itemCount ?: 0
        // With 5 items, position 4 shows the divider and position 3 hides it; when there is no
        // adapter, itemCount is 0 and every position counts as last.
        val isLastItem = position >= itemCount - 1
        
        binding.root.findViewById<android.view.View>(R.id.allergiesDivider)?.apply {
            visibility = if (isLastItem) View.VISIBLE else View.GONE
        }
    }
    
    companion object {
        fun create(parent: ViewGroup): AllergiesAgreementViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = AllergiesAgreementItemBinding.inflate(inflater, parent, false)
            return AllergiesAgreementViewHolder(binding)
        }
    }
}
