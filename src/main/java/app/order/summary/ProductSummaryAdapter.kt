/*
 * Shows one ProductSummaryData in a single row through ProductSummaryViewHolder, which receives
 * the listeners when it is created. Assigning new data redraws that row.
 */
package app.order.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProductSummaryAdapter(
    private val summaryListeners: SummaryListener,
    initialSummaryData: ProductSummaryData
) :
    RecyclerView.Adapter<ProductSummaryViewHolder>() {
    var summaryData: ProductSummaryData = initialSummaryData
        set(value) {
            // Data class equality compares every field, so assigning an equal copy skips the
            // redraw.
            val shouldNotify = field != value
            field = value
            if (shouldNotify) {
                notifyItemChanged(0)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSummaryViewHolder {
        return ProductSummaryViewHolder.create(parent, summaryListeners)
    }

    override fun onBindViewHolder(holder: ProductSummaryViewHolder, position: Int) {
        holder.bind(summaryData)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, so position is never used.
        return 1
    }
}
