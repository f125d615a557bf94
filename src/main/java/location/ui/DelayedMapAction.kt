package location.ui

import app.drabelio.model.Store2
import storeview.StoreClickListener

/**
 * An action that is queued until the map reaches the state given by [delayType] and is then
 * dispatched with the parameters available in that state.
 */
sealed class DelayedMapAction<in T>(val delayType: DelayType<T>, val isRepeatable: Boolean = false) {

    /**
     * [dispatch] this action, eg, move the camera.
     */
    abstract fun dispatch(params: T)

    /**
     * Reports camera changes to [onMapMoveListener] once the map has loaded.
     */
    class CameraMoveAction(private val onMapMoveListener: (isManaged: Boolean) -> Unit) :
        DelayedMapAction<MapHolder>(DelayType.MapLoadedType) {
        // Every camera change, whatever caused it, reports isManaged as false; each dispatch adds
        // another subscription.
        override fun dispatch(params: MapHolder) {
            with(params) {
                mapboxMap.subscribeCameraChanged {
                    onMapMoveListener(false)
                }
            }
        }
    }

    /**
     * [ShowStoresAction] updates the locations shown over the map.
    */
    class ShowStoresAction(
        private val stores: List<Store2>,
        private val getOnLocationClickListener: () -> StoreClickListener
    ) : DelayedMapAction<MapStyleContext>(DelayType.StyleLoadedType) {
        override fun dispatch(params: MapStyleContext) = with(params) {
            // showStores clears all existing pins first, so this replaces the shown set rather
            // than adding to it.
            markersComponent.showStores(stores, getOnLocationClickListener)
        }
    }

    /**
     * [CallbackAction] to easily run a callback once the given [delayType] is reached.
     */
    class CallbackAction<T>(delayType: DelayType<T>, private val action: (T) -> Unit) :
        DelayedMapAction<T>(delayType, false) {
        /**
         * Passes the params straight to the callback; the action is never repeatable.
         */
        override fun dispatch(params: T) = action(params)
    }
}
