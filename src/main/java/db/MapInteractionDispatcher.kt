package db

import com.mapbox.common.Cancelable
import com.mapbox.maps.MapInteraction
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.PlatformEventInfo

/**
 * MapInteractionDispatcher is an interface that defines methods for
 * adding map interactions and dispatching platform events.
 */
@MapboxExperimental
interface MapInteractionDispatcher {
    /**
     * Adds a map interaction.
     *
     * @param interaction the MapInteraction to add
     * @return a Cancelable object that can be used to cancel the interaction
     */
    fun addInteraction(interaction: MapInteraction): Cancelable

    /**
     * Dispatches a platform event.
     *
     * @param platformEventInfo information about the platform event
     */
    fun dispatch(platformEventInfo: PlatformEventInfo)
}
