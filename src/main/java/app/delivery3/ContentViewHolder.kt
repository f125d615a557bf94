/*
 * Wraps an inflated ContentBinding as a delivery-address view holder. The private constructor
 * leaves create() as the only way to build one, so the binding is always inflated against a
 * parent.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ContentBinding

class ContentViewHolder private constructor(
    private val binding: ContentBinding
) : DeliveryAddressViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): ContentViewHolder {
            // Inflating against the parent applies its layout params, and attachToParent=false
            // leaves adding the view to the caller.
            val binding = ContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ContentViewHolder(binding)
        }
    }
}
