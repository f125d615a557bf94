/*
 * Loads a product's modifier categories from the menu cache, applies clearCategory to each, wraps
 * them with the product and optional basket entry into a published model, then picks the next
 * view-model step.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import app.model2.CacheMode
import app.talletra.ProductLayoutFlags
import app.store.Menu2

internal suspend fun loadModifierCategoriesTask(product: Product, model: ProductDetailsViewModel, basketProduct: BasketProduct?) {
    val categories: List<ProductModifierCategory> = Menu2.getInstance()
        .getModifierCategories(product, CacheMode.CachedData, true)

    // Apply clearCategory to every loaded category
    categories.forEach { category -> clearCategory(model, category) }

    val productModel = ProductModel(product, basketProduct, categories)

    // Publish the loaded product model
    model.setTransactionalModel(TransactionalModel(productModel))

    if (basketProduct != null) {
        // Only basket products reach this check; a category whose metaDataList is null counts as
        // having no flags, so it never matches.
        val hasSiblingRender = productModelOf(model).modifierCategories.any { category ->
            val flags = category.metaDataList ?: emptyList()
            flags.any { flag -> flag == ProductLayoutFlags.getRenderChildrenSibling() }
        }
        if (hasSiblingRender) {
            model.collapseAccordionsOf()
        } else {
            model.selectBurgerDefaultsOf()
        }
    } else {
        // New products skip the sibling-flag check entirely.
        model.postCurrentState()
    }
}
