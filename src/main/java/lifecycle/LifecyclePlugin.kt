/*
 * Extends j_2 with registerObserver, which takes a map view and a Mapbox lifecycle observer.
 */
package lifecycle

import android.view.View
import com.mapbox.maps.MapboxLifecycleObserver
import ua.j_2

interface LifecyclePlugin : j_2 {
    fun registerObserver(mapView: View, observer: MapboxLifecycleObserver)
}
