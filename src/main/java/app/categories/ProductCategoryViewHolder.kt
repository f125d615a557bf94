/*
 * Binds one category cell: the name text and an image loaded with Picasso, which shows a
 * placeholder while loading and on failure. The holder keeps the last bound category, so the click
 * listener registered once at construction reports whichever category the row shows now.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellProductCategoryBinding
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.DrabeLioApplication

class ProductCategoryViewHolder(
    private val binding: CellProductCategoryBinding,
    private val onCategoryClick: (ProductCategory) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var category: ProductCategory? = null

    init {
        // The listener reads the category field at click time, so a recycled holder reports its
        // newest category; a click before any bind throws IllegalStateException.
        itemView.setOnClickListener { onCategoryClick(category ?: throw IllegalStateException()) }
    }

    fun bind(productCategory: ProductCategory) {
        category = productCategory
        binding.categoryText.text = productCategory.name
        Picasso.with(DrabeLioApplication.appContext)
            .load(productCategory.imageUrl)
            .placeholder(R.drawable.img_product_image_placeholder)
            .error(R.drawable.img_product_image_placeholder)
            .into(binding.categoryImage)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onCategoryClick: (ProductCategory) -> Unit
        ): ProductCategoryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view to the parent
            // itself.
            val binding = CellProductCategoryBinding.inflate(layoutInflater, parent, false)
            return ProductCategoryViewHolder(binding, onCategoryClick)
        }
    }

}
