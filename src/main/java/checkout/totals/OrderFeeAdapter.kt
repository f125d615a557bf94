/*
 * Shows order fees in a RecyclerView. Each row inflates its own OrderCostBaseBinding and wraps it
 * in a LinkItemViewHolder. The row is then bound with its fee, converted to OrderTotalFeeData,
 * plus one text-style flag shared by all rows.
 */
package checkout.totals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.holders.LinkItemViewHolder
import app.databinding.OrderCostBaseBinding
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee

class OrderFeeAdapter(private val orderFeeList: List<OrderFee>, private val changeTextStyle: Boolean)
    : RecyclerView.Adapter<LinkItemViewHolder>() {

    private lateinit var binding: OrderCostBaseBinding

    override fun onBindViewHolder(holder: LinkItemViewHolder, position: Int) {
        val fee = orderFeeList[position]
        // Only the fee's description and amount reach the holder; changeTextStyle is the same for
        // every position.
        holder.bind(OrderTotalFeeData.fromOrderFee(fee), changeTextStyle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The field keeps only the most recently inflated binding; each holder receives its own
        // binding directly.
        binding = OrderCostBaseBinding.inflate(inflater, parent, false)
        return LinkItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orderFeeList.size
    }
}
