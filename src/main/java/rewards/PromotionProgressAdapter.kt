package rewards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.holders.PromotionProgressViewHolder

/**
 * One pill per promotion step, filled for completed steps.
 */
class PromotionProgressAdapter(private val progress: List<PromotionProgress>) :
    RecyclerView.Adapter<PromotionProgressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionProgressViewHolder =
        PromotionProgressViewHolder.createViewHolder(parent)

    override fun onBindViewHolder(holder: PromotionProgressViewHolder, position: Int) {
        holder.bindProgress(progress[position])
    }

    override fun getItemCount(): Int = progress.size
}
