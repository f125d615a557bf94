/*
 * Provides helpers that render and look up a Product. One finds the basket line for a product in
 * the current AppSession. Two build cost and calorie text from string resources. Another picks the
 * large mobile image URL, falling back to the plain image URL.
 */
package app.order3

import android.content.Context
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import app.store.AppSession

object ProductUtils {
    fun findBasketProduct(product: Product): BasketProduct? {
        // Returns null when there is no session or no basket. If several lines share the
        // productId, only the first counts.
        val basket = AppSession.getInstance()?.basket ?: return null
        return basket.products.firstOrNull { it.productId == product.productId }
    }

    fun formatCost(product: Product, context: Context): String =
        context.resources.getString(R.string.product_cost, product.cost)

    fun formatCostAndCalories(product: Product, context: Context): String {
        val info = mutableListOf<String>()

        // Cost
        if (product.cost >= 0.01) {
            // Costs below 0.01, such as 0.0, are left out, so a free item shows only its calories.
            info += context.resources.getString(R.string.product_cost, product.cost)
        }

        // Base + Max calories
        val base = product.baseCalories
        val max = product.maxCalories

        // Calories appear only with a non-empty base. A non-empty max switches to the range
        // string; otherwise the single-value string is used.
        if (base != null && base.isNotEmpty()) {
            val calorieText = if (max != null && max.isNotEmpty()) {
                context.resources.getString(
                    R.string.product_calories_range,
                    product.baseCalories,
                    product.maxCalories
                )
            } else {
                context.getString(R.string.product_calories_single, base)
            }
            info += calorieText
        }

        // Cost and calories are joined as "cost | calories"; when neither is present the result is
        // "".
        return if (info.isEmpty()) "" else info.joinToString(" | ")
    }


    /**
     * This uses the "mobile-app-large" entry of imagesHash, falling back to imageUrl when the map
     * is null or lacks that key. JvmStatic lets Java callers use it as a static method.
     */
    @JvmStatic
    fun productImageUrl(product: Product): String? =
        product.imagesHash?.get("mobile-app-large") ?: product.imageUrl
}
