/*
 * A header row that reuses the EmptyStateBinding layout from the error state. Its icon and text
 * are set once, when the holder is constructed.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.EmptyStateBinding

class HeaderViewHolder private constructor(
    private val binding: EmptyStateBinding
) : DeliveryAddressViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): HeaderViewHolder {
            val binding = EmptyStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderViewHolder(binding)
        }
    }

    /**
     * There is no bind method, so the content is fixed at construction and stays the same however
     * often the holder is reused.
     */
    init {
        val context = binding.root.context
        binding.emptyState.setHeaderIcon(DeliveryIcons.header)
        binding.emptyState.setHeader(context.getString(DeliveryStrings.header))
    }
}
