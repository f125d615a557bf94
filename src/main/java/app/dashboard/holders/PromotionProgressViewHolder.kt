/*
 * Draws one pill of a promotion progress indicator and sets its background drawable from the
 * pill's state. The factory inflates each pill's layout without attaching it.
 */
package app.dashboard.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemPromotionProgressBinding
import rewards.PromotionProgress
import rewards.PromotionProgressState
import com.redrobin.appstore.R

class PromotionProgressViewHolder(private val binding: ListItemPromotionProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindProgress(progress: PromotionProgress) {
        // Only COMPLETED and INCOMPLETE set a background; any other state leaves the indicator
        // with whatever background it already has.
        when (progress.state) {
            PromotionProgressState.COMPLETED -> binding.progressIndicator.setBackgroundResource(R.drawable.promotion_pill_progress_filled)
            PromotionProgressState.INCOMPLETE -> binding.progressIndicator.setBackgroundResource(R.drawable.promotion_pill_progress_incomplete)
            else -> { }
        }
    }

    companion object Factory {
        @JvmStatic
        fun createViewHolder(parent: ViewGroup): PromotionProgressViewHolder {
            val binding = ListItemPromotionProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionProgressViewHolder(binding)
        }
    }
}
