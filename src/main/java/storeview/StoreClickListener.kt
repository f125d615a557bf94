/*
 * Declares a single store click callback, plus a shared object that ignores every click.
 */
package storeview

import app.drabelio.model.Store2

interface StoreClickListener {
    fun onStoreClicked(store: Store2)



    object NoOpStoreClickListener : StoreClickListener {
        override fun onStoreClicked(store: Store2) {
            // No-op implementation
        }
    }
}
