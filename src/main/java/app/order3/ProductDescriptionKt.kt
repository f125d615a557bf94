/*
 * Turns a basket product's selected modifiers into one comma-separated text for display.
 * describeBasketProduct does the menu lookup on the default dispatcher, and deliverDescription
 * launches it in the caller's scope and passes the text back on the main dispatcher.
 */
@file:JvmName("ProductDescriptionKt")

package app.order3

import app.model2.CacheMode
import app.store.Menu2
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.apps.stock.views.order.product.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun BasketProduct.describeBasketProduct(): String = withContext(Dispatchers.Default) {
    // A product id missing from the menu's product map gives an empty description rather than an
    // error.
    val product = Menu2.getInstance().getProductsById()[productId] ?: return@withContext ""
    val categories = Menu2.getInstance().getModifierCategories(product, CacheMode.CachedData, true)
    ProductModel(product, this@describeBasketProduct, categories).selectedModifiers.map {
        // A modifier chosen twice reads as "Cheese (2)", while a quantity of one shows the name
        // alone.
        if (it.quantity > 1)
            "${it.productModifier.name}" + " (" + "${it.quantity})"
        else
            it.productModifier.name
    }.joinToString(", ")
}

fun deliverDescription(basketProduct: BasketProduct, scope: CoroutineScope, onResult: (String) -> Unit) {
    scope.launch(Dispatchers.Default) {
        val description = basketProduct.describeBasketProduct()
        withContext(Dispatchers.Main) {
            onResult(description)
        }
    }
}
