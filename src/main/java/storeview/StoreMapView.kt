/*
 * Abstracts a store map hosted in a fragment. Callers initialize it with a context and receive the
 * view back through onInitializationComplete. They then set the place, the stores, the region,
 * location visibility and listeners.
 */
package storeview

import android.content.Context
import androidx.fragment.app.Fragment
import app.places.Bounds
import app.places.PlaceData
import app.drabelio.model.Store2

interface StoreMapView {
    fun getFragment(): Fragment
    fun initialize(
        context: Context,
        onInitializationComplete: (StoreMapView) -> Unit
    )

    /**
     * Calling with no argument turns the location display on.
     */
    fun setMyLocationVisible(visible: Boolean = true)
    fun setPlace(place: PlaceData)
    fun setOnLocationClickListener(onLocationClickListener: StoreClickListener)

    var region: Bounds?
    fun setStores(stores: List<Store2>)
    fun setOnMapMoveListener(onMapMoveListener: (Boolean) -> Unit)
}
