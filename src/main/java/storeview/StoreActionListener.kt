/*
 * Callbacks for store actions: selection, favourite toggling, info and details, delivery mode
 * choice, dismissal and starting an order. Every callback has an empty default body, so
 * implementers override only what they need.
 */
package storeview

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

interface StoreActionListener {
    fun onStoreSelected(store: Store) {}
    fun onStoreFavoriteChanged(store: Store, isFavourite: Boolean) {}
    fun onStoreInfoClicked(store: Store) {}
    fun onDismissed() {}
    fun onStoreDetailsClicked(store: Store) {}
    fun onStoreDeliveryModeSelected(store: Store, deliveryMode: DeliveryMode) {}
    /**
     * Unlike most callbacks here, this one carries no store.
     */
    fun onStartOrder() {}

    // Listener that ignores every event
    object NoOpStoreActionListener:StoreActionListener{
    }

}
