/*
 * A view holder that shows an error in an EmptyStateView: an icon, a header, a description and two
 * call-to-action buttons. create() inflates the binding, and bindErrorState() fills it from a
 * DeliveryErrorStateData.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatix.toolkit.views.EmptyStateView
import app.databinding2.EmptyStateBinding

class ErrorStateViewHolder private constructor(
    private val binding: EmptyStateBinding
) : DeliveryAddressViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): ErrorStateViewHolder {
            val binding = EmptyStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ErrorStateViewHolder(binding)
        }
    }

    /**
     * Every field is set on each call, so rebinding a reused holder fully replaces the previous
     * error's content. The icon always comes from DeliveryIcons.header, whatever the error.
     */
    fun bindErrorState(errorStateData: DeliveryErrorStateData) {
        binding.emptyState.setHeaderIcon(DeliveryIcons.header)
        binding.emptyState.setHeader(errorStateData.header)
        binding.emptyState.setDescription(errorStateData.details)
        // Each CTA pairs its label with its action, taken from the same data object.
        binding.emptyState.setPrimaryCta(with(errorStateData) {
            EmptyStateView.CtaData(
                primaryCtaText, primaryCtaAction
            )
        })
        binding.emptyState.setSecondaryCta(with(errorStateData) {
            EmptyStateView.CtaData(
                secondaryCtaText, secondaryCtaAction
            )
        })
    }
}
