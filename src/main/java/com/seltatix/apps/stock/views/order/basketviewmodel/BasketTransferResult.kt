/*
 * Transfers the basket for a hand-off mode, saves the returned basket in the session, then posts
 * one event comparing the old and new basket.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketTransferCompleteEvent
import app.basket.CashOption
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.handoff.HandOffMode

class BasketTransferResult(
    private val basket: Basket,
    private val viewModel: BasketViewModel,
    private val handOff: HandOffMode
) {
    suspend operator fun invoke() {
        // Store id and wanted time are captured before the transfer; if the new store id matches,
        // a cash-option event is posted, otherwise BasketTransferCompleteEvent, flagged true when
        // the wanted time changed.
        val storeId: String = basket.store.id
        val timeWanted = basket.timeWanted
        viewModel.getBasketTransferer().transfer(
            handOff
        ).also {
            AppSession.getInstance().basket = it
        }.apply {
            if (storeId == this.store.id) {
                viewModel.eventsLiveData.setValue(
                    CashOption.wrap()
                )
            } else {
                viewModel.eventsLiveData.setValue(
                    BasketTransferCompleteEvent(
                        this,
                        timeWanted != this.timeWanted
                    ).wrap()
                )
            }
        }
    }
}
