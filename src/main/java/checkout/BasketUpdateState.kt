/*
 * Sealed set of basket update outcomes; only TargetProductsUnavailable carries data, pairing names
 * to show with the basket lines to remove.
 */
package checkout

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

sealed class BasketUpdateState {
    object Unchanged : BasketUpdateState()
    object Cleared : BasketUpdateState()
    object Refreshed : BasketUpdateState()
    data class TargetProductsUnavailable(
        val displayNames: List<String>,
        val basketLinesToRemove: List<BasketProduct>
    ) : BasketUpdateState()
}
