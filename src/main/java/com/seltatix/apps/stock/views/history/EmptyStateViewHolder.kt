/*
 * Builds the single row shown when the history list is empty. Its call to action opens the
 * start-order destination.
 */
package com.seltatix.apps.stock.views.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import com.redrobin.appstore.R
import com.seltatix.toolkit.views.EmptyStateView
import app.databinding.ItemNoHistoryBinding
import navigation.GlobalDirections

class EmptyStateViewHolder(binding: ItemNoHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        val view = binding.root
        // The navigation controller is looked up from the row's view only when the action runs, so
        // the lookup happens once the row is attached inside a navigation host.
        binding.emptyState.setPrimaryCta(
            EmptyStateView.CtaData(
                view.context.getString(R.string.no_history_cta_text),
                { Navigation.findNavController(view).navigate(GlobalDirections.startOrder()) }
            )
        )
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            val binding = ItemNoHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmptyStateViewHolder(binding)
        }
    }
}
