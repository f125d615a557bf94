/*
 * Fills one product row: disabled products hide the add button, show an unavailable label and lose
 * their click handlers, while other products send both row and button taps to the callback. The
 * image loads through Picasso with the application context.
 */
package product.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductItemBinding
import app.order3.ProductUtils
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication

class ProductViewHolder(
    private val binding: ProductItemBinding,
    private val onProductClick: (Product, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup, onProductClick: (Product, Int) -> Unit) =
            ProductViewHolder(
                ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onProductClick
            )
    }

    private var product: Product? = null

    fun bindProduct(product: Product) {
        this.product = product

        // Rows are recycled, so both branches set every listener, visibility and clickability;
        // otherwise a row reused from an enabled product would stay tappable.
        if (product.availability.isDisabled) {
            binding.mainContainer.setOnClickListener(null)
            binding.addToCartButton.setOnClickListener(null)
            // Must come after setOnClickListener(null), which itself marks the view clickable
            // again.
            binding.mainContainer.isClickable = false
            binding.addToCartButton.visibility = View.GONE
            binding.unavailableText.visibility = View.VISIBLE
        } else {
            binding.addToCartButton.visibility = View.VISIBLE
            binding.unavailableText.visibility = View.GONE
            binding.mainContainer.isClickable = true
            // The callback receives layoutPosition + 1, a one-based index read at tap time, so the
            // third visible row reports 3.
            binding.mainContainer.setOnClickListener { onProductClick(product, layoutPosition + 1) }
            binding.addToCartButton.setOnClickListener { onProductClick(product, layoutPosition + 1) }
        }

        binding.productTitle.text = product.productName
        binding.productCostAndCalories.text = ProductUtils.formatCostAndCalories(product, itemView.context)
        Picasso
            .with(DrabeLioApplication.appContext)
            .load(ProductUtils.productImageUrl(product) ?: product.imageUrl)
            .placeholder(R.drawable.img_product_image_placeholder)
            .error(R.drawable.img_product_image_placeholder)
            .into(binding.productImageView)
    }
}
