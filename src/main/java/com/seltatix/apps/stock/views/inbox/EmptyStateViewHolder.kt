/*
 * Holds the single row the inbox list shows when there are no messages. create inflates its layout
 * against the parent without attaching it, leaving attachment to the RecyclerView.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoInboxMessageItemBinding

class EmptyStateViewHolder(binding: NoInboxMessageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            return EmptyStateViewHolder(
                NoInboxMessageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
