/*
 * Shows a fixed list of order products through an inner holder. The withPrices flag, set at
 * construction, decides for every row whether the cost line is shown.
 */
package orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowOrderProductBinding2
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.apps.stock.DrabeLioApplication

class ProductListAdapter(
    private var products: List<OrderProduct>,
    private val withPrices: Boolean
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

  class ProductViewHolder internal constructor(private val binding: RowOrderProductBinding2) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(product: OrderProduct, withPrice: Boolean) {
      binding.apply {
        secondaryText.text = product.name
        tertiaryText.text = DrabeLioApplication.appContext.getString(R.string.productQuantity, product.quantity)
        val choicesAndInstructions: CharSequence = product.commaSeparatedChoicesAndInstructions()
        // When choices and instructions are empty, the line is set to GONE rather than left blank.
        // Both branches set visibility because recycled rows keep the state from their last bind.
        if (choicesAndInstructions.isNotEmpty()) {
          primaryText.visibility = View.VISIBLE
          primaryText.text = choicesAndInstructions
        } else {
          primaryText.visibility = View.GONE
        }
        // With prices off, the cost line is removed from the layout. Otherwise totalCost is
        // formatted through order_cost_format.
        if (withPrice) {
          actionText.visibility = View.VISIBLE
          actionText.text = itemView.context.getString(R.string.order_cost_format, product.totalCost)
        } else {
          actionText.visibility = View.GONE
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    return ProductViewHolder(
        RowOrderProductBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    // Positions map directly onto products because this adapter has no header or placeholder row.
    holder.bind(products[position], withPrices)
  }

  override fun getItemCount(): Int = products.size
}
