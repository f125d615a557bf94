/*
 * Declares a source for a store map view that may return null.
 */
package storeview

interface MapViewProvider {
    fun getMapView(): StoreMapView?
}
