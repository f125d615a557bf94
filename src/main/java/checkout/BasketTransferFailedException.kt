/*
 * Signals a transfer that left items behind, keeping the transfer so a handler can inspect it.
 */
package checkout

import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer

class BasketTransferFailedException(private val basketTransfer: BasketTransfer) : Exception("Basket transfer failed.") {
    fun getBasketTransfer() = basketTransfer
}
