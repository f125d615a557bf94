/*
 * Binds a fixed list of order products to rows created by OrderProductViewHolder's factory, one
 * row per product.
 */
package app.favorites

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.holders.OrderProductViewHolder
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct

class OrderProductAdapter(products: List<OrderProduct>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var productList: List<OrderProduct> = products

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from the factory below, so the type check only guards the cast; any
        // other holder type would be left unbound.
        if (holder is OrderProductViewHolder) {
            val orderProduct = productList[position]
            holder.bindProduct(orderProduct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderProductViewHolder.Factory.createViewHolder(parent)
    }
}
