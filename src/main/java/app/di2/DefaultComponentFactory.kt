/*
 * Implements MapViewProvider by returning a new MapFragment on each getMapView call.
 */
package app.di2

import location.ui.MapFragment
import storeview.StoreMapView
import storeview.MapViewProvider

internal class DefaultComponentFactory : MapViewProvider {
    override fun getMapView(): StoreMapView = MapFragment()
}
