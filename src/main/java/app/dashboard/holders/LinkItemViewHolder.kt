/*
 * Shows one fee line of order totals and can optionally restyle it as a grey link.
 */
package app.dashboard.holders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import checkout.totals.OrderTotalFeeData
import app.databinding.OrderCostBaseBinding
import com.redrobin.appstore.R

class LinkItemViewHolder(private val binding: OrderCostBaseBinding) : RecyclerView.ViewHolder(binding.root){
    fun bind(data: OrderTotalFeeData, changeTextStyle: Boolean) {
        binding.setFee(data)
        if (!changeTextStyle) return

        val color = ContextCompat.getColor(binding.root.context, R.color.grey_4)

        // The text appearance is applied before the color because a style can carry its own text
        // color; doing these in the other order would let the style overwrite the grey.
        binding.nameText.setTextAppearance(R.style.Default_Link_P5)
        binding.nameText.setTextColor(color)
        binding.amountText.setTextAppearance(R.style.P3)
        binding.amountText.setTextColor(color)
    }
}
