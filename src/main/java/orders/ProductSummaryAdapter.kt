/*
 * Lists order products with the shared OrderProductViewHolder, which always shows the cost, using
 * a single view type.
 */
package orders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct

class ProductSummaryAdapter(private var products: List<OrderProduct>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int = products.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Only binds OrderProductViewHolder instances, which is what onCreateViewHolder always
    // returns.
    if (holder is OrderProductViewHolder) {
      val orderProduct = products[position]
      holder.bind(orderProduct)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return OrderProductViewHolder.OrderProductViewHolderFactory.create(parent)
  }
}
