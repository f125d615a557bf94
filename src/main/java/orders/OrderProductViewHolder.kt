/*
 * Binds one order-product row with its name, choices and instructions, cost and quantity. The
 * companion's create inflates the row unattached so the RecyclerView can add it itself.
 */
package orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.database.migration.RealmExporter
import app.databinding.RowOrderProductBinding2
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct

class OrderProductViewHolder(private val binding: RowOrderProductBinding2) : RecyclerView.ViewHolder(binding.root) {

  fun bind(product: OrderProduct) {
    binding.apply {
      secondaryText.text = product.name
      primaryText.text = product.commaSeparatedChoicesAndInstructions()
      // Strings resolve through the application context held by RealmExporter, not itemView's
      // context, so that context must be set before any bind.
      actionText.text = RealmExporter.appContext.resources.getString(R.string.order_cost_format, product.totalCost)
      tertiaryText.text = RealmExporter.appContext.resources.getString(R.string.productQuantity, product.quantity)
    }
  }

  companion object OrderProductViewHolderFactory {
    @JvmStatic
    fun create(parent: ViewGroup): OrderProductViewHolder {
      return OrderProductViewHolder(
          RowOrderProductBinding2.inflate(
              LayoutInflater.from(parent.context), parent, false
          )
      )
    }
  }
}
