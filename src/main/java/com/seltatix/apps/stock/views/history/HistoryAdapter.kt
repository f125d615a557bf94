package com.seltatix.apps.stock.views.history

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.AppLoyaltyHistoryItem

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<AppLoyaltyHistoryItem>()

    /**
     * The first row always gets a month header. Later rows get one when their month or year differs
     * from the row above. Two null dates count as the same month.
     */
    private fun isNewMonth(position: Int): Boolean {
        return if (position == 0) true
        else items[position].date?.monthOfYear != items[position - 1].date?.monthOfYear ||
            items[position].date?.year != items[position - 1].date?.year
    }

    private val isEmpty: Boolean
        get() = items.isEmpty()

    /**
     * The whole list is replaced, so a full data-set change is notified.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setHistory(history: List<AppLoyaltyHistoryItem>) {
        items.clear()
        items.addAll(history)
        notifyDataSetChanged()
    }

    /**
     * An empty list still reports one item, so the empty-state row is shown.
     */
    override fun getItemCount(): Int = if (isEmpty) 1 else items.size

    // Separate view types so an empty-state holder is never reused for a history row and vice versa
    override fun getItemViewType(position: Int): Int =
        if (isEmpty) VIEW_TYPE_EMPTY else VIEW_TYPE_HISTORY

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check also keeps items[position] from being read while items is empty. The
        // empty-state holder has nothing to bind.
        if (holder is HistoryViewHolder) {
            val item = items[position]
            holder.bind(item, isNewMonth(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EMPTY) EmptyStateViewHolder.create(parent)
        else HistoryViewHolder.create(parent)
    }

    private companion object {
        const val VIEW_TYPE_HISTORY = 0
        const val VIEW_TYPE_EMPTY = 1
    }
}
