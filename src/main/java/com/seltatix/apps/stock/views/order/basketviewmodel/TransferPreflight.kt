/*
 * Checks, before a basket moves to another store, which of its lines the target menu can take. The
 * target menu is loaded only for the check, and the current store's menu is restored on every
 * exit. Basket lines are resolved to products through the caller's map, then sorted into missing
 * and disabled groups, and the sizes of those groups pick the returned state.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.model2.CacheMode
import app.store.Menu2
import checkout.BasketUpdateState
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import logging.Logger
import app.order3.filterCategories

/**
 * Determine whether [basket]'s line items can be transferred to [store].
 *
 * Lines are matched against the target menu by `chainProductId`. A line is non-transferable
 * when its product is missing from the target menu or disabled there.
 *  - If every line is non-transferable → Unchanged (the menu is incompatible).
 *  - If none is → Refreshed (the transfer can go ahead).
 *  - Otherwise → [BasketUpdateState.TargetProductsUnavailable] with the names and lines to remove.
 *
 * The menu of the basket's current store is loaded again afterwards.
 */
internal suspend fun transferPreflight(
    store: Store,
    basket: Basket,
    productsByBasketId: HashMap<Long, Product>,
): BasketUpdateState {
    try {
        // Called for the target store with original data before its products are read; the
        // returned categories are not used.
        Menu2.getInstance().filterCategories(store, CacheMode.OriginalData)
        val targetProducts = Menu2.getInstance().allProducts(store)
        val targetChainIds = targetProducts.map { product -> product.chainProductId }.toSet()
        // If two target products share a chainProductId, associate keeps the later one.
        val targetProductsByChainId = targetProducts
            .mapNotNull { product -> product.chainProductId to product }
            .associate { it.first to it.second }

        val unavailable = mutableListOf<BasketProduct>()
        val notInTarget = mutableListOf<BasketProduct>()
        val unavailableNames = mutableListOf<String>()
        val notInTargetNames = mutableListOf<String>()

        val products = basket.products ?: emptyList()
        for (line in products) {
            // Lines whose productId is absent from productsByBasketId are skipped and count as
            // neither transferable nor non-transferable.
            val product = productsByBasketId[line.productId] ?: continue
            val chainProductId = product.chainProductId

            if (chainProductId !in targetChainIds) {
                notInTarget.add(line)
                // The product name is tried first, then the line name; if both are blank the line
                // is still removed but gets no label, so displayNames can be shorter than
                // basketLinesToRemove.
                val label = product.productName.takeIf { it.isNotBlank() }
                    ?: line.name.takeIf { !it.isNullOrBlank() }
                label?.let { notInTargetNames.add(it) }
            } else {
                val target = targetProductsByChainId[chainProductId]
                // A null availability counts as enabled.
                if (target != null && target.availability?.isDisabled == true) {
                    unavailable.add(line)
                    val label = target.productName.takeIf { it.isNotBlank() } ?: product.productName
                    unavailableNames.add(label)
                }
            }
        }

        val totalBad = unavailable.size + notInTarget.size
        Logger.info(
            "BASKET_TRANSER_LOG preflight targetChainIds=%s missingCount=%s unavailableCount=%s totalItems=%s",
            targetChainIds.size,
            notInTarget.size,
            unavailable.size,
            products.size
        )
        // An empty basket also ends here, since 0 == 0. Skipped lines keep totalBad below the
        // size, so three lines with one skipped and two missing fall through to
        // TargetProductsUnavailable.
        if (totalBad == products.size) {
            Logger.warn("BASKET_TRANSER_LOG preflight -> MenuIncompatible (all products non-transferable)")
            return BasketUpdateState.Unchanged
        }
        if (unavailable.isEmpty() && notInTarget.isEmpty()) {
            Logger.info("BASKET_TRANSER_LOG preflight -> ShowTransferConfirmation")
            return BasketUpdateState.Refreshed
        }

        // Disabled items come first and missing items second, in both lists.
        val displayNames = (unavailableNames + notInTargetNames)
        val toRemove = (unavailable + notInTarget)
        Logger.warn(
            "BASKET_TRANSER_LOG preflight -> TargetProductsUnavailable unavailable=%s missing=%s remove=%s",
            unavailable.size,
            notInTarget.size,
            toRemove.size
        )
        return BasketUpdateState.TargetProductsUnavailable(
            displayNames = displayNames,
            basketLinesToRemove = toRemove,
        )
    } finally {
        // runCatching stops a failed reload from replacing the returned state or an exception
        // thrown above, which still propagates.
        runCatching { Menu2.getInstance().filterCategories(basket.store) }
        Logger.info(
            "BASKET_TRANSER_LOG preflight restored current store menu store=%s",
            basket.store.id
        )
    }
}
