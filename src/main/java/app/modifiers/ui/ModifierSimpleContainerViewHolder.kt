/*
 * Shows a list of modifier items inside a single row as a nested three-column grid. Each call to
 * bind runs setupRecycler, which sets side margins on the inner RecyclerView, builds a new
 * ModifierListAdapter around the listener, installs a GridLayoutManager whose span lookup reads
 * the same item list, and then hands that list to the adapter. The adapter and the span lookup
 * must receive the same list, since spans are chosen by position in it.
 */
package app.modifiers.ui

import android.content.Context
import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ModifierSimpleContainerBinding
import app.order3.ViewLayoutHelper
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierSimpleContainerViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

class ModifierSimpleContainerViewHolder private constructor(
    private val binding: ModifierSimpleContainerBinding
) : ProductModifierViewHolder<ModifierSimpleContainerViewItem>(binding.root) {

    /**
     * Set only in setupRecycler and replaced on every bind; reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ModifierListAdapter

    companion object Factory {
        fun create(parent: ViewGroup): ModifierSimpleContainerViewHolder {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false because the RecyclerView attaches the holder's view itself;
            // passing parent still gives the root layout params that match that parent.
            val binding = ModifierSimpleContainerBinding.inflate(layoutInflater, parent, false)
            return ModifierSimpleContainerViewHolder(binding)
        }
    }

    private fun setupRecycler(gridItems: List<ProductDetailsViewItem>, listener: ProductDetailsActions) {
        val adaptiveMargin = ViewLayoutHelper.getAdaptiveMargin(binding.root.context)

        // Add adaptive margins to the RecyclerView itself
        (binding.gridItemsRecyclerView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            leftMargin = adaptiveMargin
            rightMargin = adaptiveMargin
        }?.let {
            // Reassigning layoutParams makes the view request a new layout so the margins apply;
            // when the params are not LinearLayout.LayoutParams, nothing is changed.
            binding.gridItemsRecyclerView.layoutParams = it
        }

        adapter = ModifierListAdapter(listener)

        binding.gridItemsRecyclerView.apply {
            // Use 3-column grid layout
            // Titles span all 3 columns, simple items use 1 column
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = ModifierSpanSizeLookup(gridItems)
            }
            adapter = this@ModifierSimpleContainerViewHolder.adapter
            // Keeps the inner grid out of nested scrolling with the enclosing list.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(false)
            setItemViewCacheSize(10)
            // Keeps up to 20 recycled views of view type 0 in this grid's pool.
            recycledViewPool.setMaxRecycledViews(0, 20)
        }

        adapter.items = gridItems
    }

    override fun bind(
        viewItem: ModifierSimpleContainerViewItem,
        listener: ProductDetailsActions,
        position: Int
    ) {
        setupRecycler(viewItem.gridItems, listener)
    }

    private class ModifierSpanSizeLookup(
        private val gridItems: List<ProductDetailsViewItem>
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // An out-of-range position gives null here, which becomes the name "null" and falls
            // through to one column.
            val item = gridItems.getOrNull(position)
            // Spans are chosen by simple class name, so any class whose name does not match gets
            // one column. For example, ModifierTitleViewItem must match exactly to get 3, while a
            // name such as XAllergiesAgreementViewItem still gets 3 through contains.
            val className = item?.javaClass?.simpleName ?: "null"
            
            // Title items always span full width (3 columns)
            if (className == "ModifierTitleViewItem") {
                return 3
            }
            
            // Allergy agreements and clear buttons span all columns
            if (className.contains("AllergiesAgreementViewItem", ignoreCase = true) ||
                className.contains("ClearSelectionsButtonViewItem", ignoreCase = true)) {
                return 3 // Span full width
            }
            
            // Simple modifiers and nested modifiers span 1 column (can fit 3 per row)
            return when (className) {
                "GenericModifierViewItem" -> 1
                "NestedModifierViewItem" -> 1
                else -> 1
            }
        }
    }
}
