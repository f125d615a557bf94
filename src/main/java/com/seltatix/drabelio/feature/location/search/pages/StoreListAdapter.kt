/*
 * Adapts a list of search page items to store cards and an empty-state view. Each item class maps
 * to a view type by its index in viewTypeClasses, and onCreateViewHolder maps that index back to a
 * binding. Replacing items runs a DiffUtil pass with the rules in StoreItemDiff. Binding first
 * fills the holder, then hands its view, the item and the current action listener to a renderer
 * fetched fresh from its provider.
 */
package com.seltatix.drabelio.feature.location.search.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EmptyStateBinding
import app.databinding2.LocationCardBinding
import com.seltatix.toolkit.views.EmptyStateView
import storeview.StoreActionListener

internal class StoreListAdapter(
    private val storeItemDecoratorProvider: () -> (LocationCardBinding, SearchPageItem.StoreItem, StoreActionListener) -> Unit,
    private val noStoresViewDecoratorProvider: () -> (EmptyStateView, SearchPageItem.NoStoresItem, StoreActionListener) -> Unit,
    private val isSelectFavoriteFlow: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private companion object {
        /**
         * The order sets the view type: StoreItem is 0 and NoStoresItem is 1. Both getItemViewType
         * and onCreateViewHolder depend on this order.
         */
        val viewTypeClasses = arrayOf(
            SearchPageItem.StoreItem::class,
            SearchPageItem.NoStoresItem::class,
        )
    }

    /**
     * Read only at bind time, so changing it redraws nothing until rows are rebound.
     */
    var heartIconsHidden: Boolean = false

    var items: List<SearchPageItem> = emptyList()
        set(value) {
            // The old list is captured for the callback, and the field is set before dispatching.
            // This way getItemCount already reports the new size when the change notifications
            // arrive.
            val oldValue = field
            field = value
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldValue.size
                override fun getNewListSize() = value.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                    return areItemsTheSame(oldValue[oldPosition], value[newPosition])
                }

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                    return areContentsTheSame(oldValue[oldPosition], value[newPosition])
                }
            }).dispatchUpdatesTo(this)
        }

    /**
     * Holders keep the listener that was set when they were created, while renderers get the value
     * that is current at each bind.
     */
    var actionListener: StoreActionListener = StoreActionListener.NoOpStoreActionListener

    override fun getItemCount() = items.size
    /**
     * Matches the exact runtime class against the array, and a class that is not listed yields -1.
     */
    override fun getItemViewType(position: Int) = viewTypeClasses.indexOf(items[position]::class)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Holder and item types agree whenever the view type came from getItemViewType. The else
        // branch guards any other pairing.
        when {
            holder is StoreViewHolder && item is SearchPageItem.StoreItem -> {
                holder.bind(item, heartIconsHidden, isSelectFavoriteFlow)
                val storeItemDecorator = storeItemDecoratorProvider()
                storeItemDecorator(holder.binding, item, actionListener)
            }
            holder is EmptyStoresViewHolder && item is SearchPageItem.NoStoresItem -> {
                holder.bind(item)
                noStoresViewDecoratorProvider().invoke(
                    holder.binding.emptyState,
                    item,
                    actionListener
                )
            }
            else -> throw IllegalStateException("Unsupported match of ${holder.javaClass} && ${item.javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewTypeClasses[viewType]) {
            SearchPageItem.StoreItem::class -> StoreViewHolder(
                LocationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actionListener
            )
            SearchPageItem.NoStoresItem::class -> EmptyStoresViewHolder(
                EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actionListener
            )
            else -> throw IllegalStateException("Unknown viewType = $viewType")
        }
    }

    class StoreViewHolder(
        val binding: LocationCardBinding,
        private val listener: StoreActionListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Passes both flags through to the card and attaches the listener captured when this
         * holder was created.
         */
        fun bind(storeData: SearchPageItem.StoreItem, isHeartIconsNotNeeded: Boolean, isSelectFavoriteFlow: Boolean) {
            binding.card.bind(storeData, isHeartIconsNotNeeded, isSelectFavoriteFlow)
            binding.card.actionListener = listener
        }
    }

    class EmptyStoresViewHolder(
        val binding: EmptyStateBinding,
        private val listener: StoreActionListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(noStoresViewItem: SearchPageItem.NoStoresItem) {
        }
    }
}
