/*
 * Action that, when invoked, toggles the favorite state of the captured store through the checkout
 * fragment's store view model.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Store

internal class StoreSelectAction(private val fragment: CheckoutFragment, private val store: Store) :
    Function0<Unit> {
    override fun invoke() {
        fragment.storeViewModel.toggleFavorite(store)
    }
}
