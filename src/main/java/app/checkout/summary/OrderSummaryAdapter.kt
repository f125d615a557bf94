/*
 * Shows the products of a finished order in a RecyclerView, one row per OrderProduct, in list
 * order. The adapter only passes each position's product to the nested holder. Holders are built
 * through Factory.create because the holder constructor is private; Factory inflates the row
 * binding, and bind fills in name, options, cost and quantity from the product.
 */
package app.checkout.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutSuccessProductViewBinding
import app.database.migration.FormatUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.apps.stock.views.order.checkout.success.choiceSummary
import com.seltatix.apps.stock.views.order.checkout.success.displayName

class OrderSummaryAdapter(private val products: List<OrderProduct>) :
    RecyclerView.Adapter<OrderSummaryAdapter.OrderProductViewHolder>() {

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        holder.bind(products[position], position == products.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        // Every row uses the same layout, so viewType is not consulted.
        return OrderProductViewHolder.create(parent)
    }

    override fun getItemCount() = products.size

    class OrderProductViewHolder private constructor(private val binding: CheckoutSuccessProductViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: OrderProduct, isLast: Boolean) {
            binding.checkoutItemViewProductName.text = product.displayName()
            binding.checkoutItemViewProductOptions.text = product.choiceSummary()
            // The price text is the productListInfoCost resource, formatted with totalCost after
            // it has gone through FormatUtils.formatDecimal with 2 as its second argument.
            binding.checkoutItemViewPrice.text = itemView.resources.getString(
                R.string.productListInfoCost,
                FormatUtils.formatDecimal(product.totalCost, 2)
            )
            binding.checkoutItemViewAmount.text =
                itemView.resources.getString(R.string.productListQty, product.quantity)
        }

        companion object Factory {
            fun create(parent: ViewGroup): OrderProductViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to the list itself;
                // passing parent still gives the row its layout params.
                val binding = CheckoutSuccessProductViewBinding.inflate(layoutInflater, parent, false)
                return OrderProductViewHolder(binding)
            }
        }
    }
}
