/*
 * Shows products as clickable rows, each with an image, name, price and calories. submitProducts
 * replaces the whole list and redraws every row. Each view holder keeps the product it last bound.
 * Its container click handler is set once, and the add button handler is set on every bind. Both
 * report that product and the holder's current layout position to the shared ProductClickListener.
 */
package app.productlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.DrabeLioApplication.Companion.appContext
import app.databinding.BasketRecommendationBinding
import app.order3.ProductUtils
import app.ui3.AccessibilityUtils
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication

class ProductListAdapter(
    private val context: Context,
    private val listener: ProductClickListener
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    /**
     * This is the adapter's own list. Callers' lists are copied in, so later changes to them do
     * not show here.
     */
    private val products: MutableList<Product> = mutableListOf()

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = BasketRecommendationBinding.inflate(
            LayoutInflater.from(parent
                .context), parent, false)
        return ProductViewHolder(binding,
                listener)
    }

    /**
     * The contents are replaced wholesale, so the adapter cannot notify single-item changes. A
     * full refresh is used instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitProducts(products: List<Product>) {
        this.products.clear()
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    class ProductViewHolder(
        private val binding: BasketRecommendationBinding,
        private val clickListener: ProductClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind, so a reused holder reports the product it currently shows.
         */
        private lateinit var product: Product

        init {
            // Set once per holder. It reads the product field at click time, not at creation.
            binding.mainContainer.setOnClickListener {
                // layoutPosition is the row's position in the current layout when the click
                // happens.
                clickListener.onProductSelected(product, layoutPosition)
            }
        }

        fun bind(product: Product) {
            this.product = product

            // Uses the product's own imageUrl only when ProductUtils finds no URL.
            val imageURL = ProductUtils.productImageUrl(product) ?: product.imageUrl
            val applicationContext: Context = DrabeLioApplication.appContext
            // The same placeholder is shown while the image loads and when loading fails.
            Picasso.with(applicationContext)
                .load(imageURL)
                .placeholder(R.drawable.img_product_image_placeholder)
                .error(R.drawable.img_product_image_placeholder)
                .into(binding.productImage)
            binding.productName.text = product.name
            // Fills the formatted string with cost and baseCalories, in that order, each as its
            // toString text.
            binding.productPriceCaloriesLabel.text = appContext.getString(
                R.string.product_cost_and_calories,
                product.cost.toString(),
                product.baseCalories.toString()
            )

            // Set again on every bind, and it captures this bind's product parameter.
            binding.addToOrderButton.setOnClickListener {
                clickListener.onProductSelected(product, layoutPosition)
            }

            // Gives the row an accessibility description built from the product name.
            AccessibilityUtils.setDescriptionRes(
                itemView.context,
                itemView,
                R.string.view_info_accessibility_btn_upsell_add_to_order,
                product.name
            )
        }
    }
}
