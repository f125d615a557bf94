/*
 * Bundles a basket with its reward, tip, recommendations and checkout flags; isBlackOutActive is
 * the only mutable field.
 */
package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store

data class BasketData(
    val basket: Basket,
    val appliedReward: LoyaltyReward? = null,
    val rewards: List<LoyaltyReward> = listOf(),
    val recommendations: List<Product> = listOf(),
    val tipData: TipData? = null,
    val canProceedToCheckout: Boolean = false,
    val canSubmitOrder: Boolean = false,
    val needsPayment: Boolean = false,
    var isBlackOutActive: Boolean = false

) {
    /**
     * Read fresh from the wrapped basket each time, so it always matches this copy's basket.
     */
    val store: Store
        get() = basket.store
}
