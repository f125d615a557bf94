package storeview

import stores.MapStore

interface StoreClickListener {
    fun onStoreClicked(store: MapStore)



    /**
     * Use where a listener is required but clicks should be ignored.
     */
    object NoOpStoreClickListener : StoreClickListener {
        override fun onStoreClicked(store: MapStore) {
            // No-op implementation
        }
    }
}
