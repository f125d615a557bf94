package app.delivery

import app.drabelio.model.DeliveryAddress
import app.drabelio.model.Store2

// interface to notify the host with the selected data

interface DeliveryHost {
    /**
     * Called only once both a nearest store and the chosen address are known.
     */
    fun onStoreAndAddressSelected(store: Store2, deliveryAddress: DeliveryAddress)
}
