/*
 * Host contract: supplies search pages and receives the store and delivery mode the user picked.
 */
package app.selectstore

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.pages.SearchPageState

interface StoreSelectionListener {
    val searchPages: SearchPageState
    fun onStoreSelected(store: Store, mode: DeliveryMode)
}
