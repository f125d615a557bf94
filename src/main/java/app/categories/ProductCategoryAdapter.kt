/*
 * Shows a flat list of product categories in a RecyclerView. It creates holders through
 * ProductCategoryViewHolder.create and gives each one the onCategoryClick callback it was built
 * with.
 */
package app.categories

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

/**
 * The lint warning is suppressed because setCategories and clear replace the whole list and redraw
 * every row without diffing.
 */
@SuppressLint("NotifyDataSetChanged")
class ProductCategoryAdapter(
    private val onCategoryClick: (ProductCategory) -> Unit
) : RecyclerView.Adapter<ProductCategoryViewHolder>() {

    private var categories: List<ProductCategory> = emptyList()

    fun setCategories(productCategories: List<ProductCategory>) {
        categories = productCategories
        notifyDataSetChanged()
    }

    fun clear() {
        categories = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ProductCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCategoryViewHolder {
        return ProductCategoryViewHolder.create(parent, onCategoryClick)
    }

}
