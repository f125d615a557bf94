/*
 * Callbacks a category screen implements, so a presenter can push categories, disclaimers,
 * featured products, loading, empty and error states, or ask the screen to close.
 */
package app.categories

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

interface CategoryView {
    fun showMessage(message: String)

    fun showCategories(productCategories: List<ProductCategory>)

    fun showDisclaimers(disclaimers: List<Disclaimer>)

    fun showFeaturedProducts(featuredProducts: List<Product>)

    fun showEmptyState()

    fun showLoading()

    fun close()

    fun hideLoading()

    fun showError(e: Exception)
}
