/*
 * RecyclerView adapter for a replaceable product list; it builds rows through
 * ProductViewHolder.Factory and hands every row the same click callback.
 */
package product.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.Product

class ProductAdapter(
    products: List<Product> = emptyList(),
    private val onProductClick: (Product, Int) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<ProductViewHolder>() {

    // Kept as a var so setProducts can swap the list passed to the constructor.
    private var products: List<Product> = products

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.Factory.create(parent, onProductClick)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setProducts(products: List<Product>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
