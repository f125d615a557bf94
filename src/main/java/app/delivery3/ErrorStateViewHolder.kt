package app.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatix.toolkit.views.EmptyStateView
import databinding.EmptyStateBinding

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
     * Every field and both actions are set on each bind, so a reused holder shows none of the old
     * data.
     */
    fun bindErrorState(errorStateData: DeliveryErrorStateData) {
        binding.emptyStateView.setHeaderIcon(DeliveryIcons.header)
        binding.emptyStateView.setHeader(errorStateData.header)
        binding.emptyStateView.setDescription(errorStateData.details)
        // The primary and secondary actions both come from errorStateData.
        binding.emptyStateView.setPrimaryCta(with(errorStateData) {
            EmptyStateView.CtaData(
                primaryCtaText, primaryCtaAction
            )
        })
        binding.emptyStateView.setSecondaryCta(with(errorStateData) {
            EmptyStateView.CtaData(
                secondaryCtaText, secondaryCtaAction
            )
        })
    }
}
