/*
 * Hosts a Mapbox map inside a fragment and serves it through the StoreMapView interface. Work that
 * needs the map or its style goes through runOrQueue, which runs it at once if that load phase has
 * been reached and otherwise keeps it in delayedActions. onViewCreated sets up the map, its
 * plugins and the style. notifyMapLoaded and notifyStyleLoaded then hand a MapHolder or a
 * MapStyleContext to every queued action of the matching DelayType. Once the style is ready, the
 * callback given to initialize receives this fragment; camera calls such as setPlace and the
 * region property use mapboxMap directly, so they need onViewCreated to have run.
 */
package location.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.drabelio.model.GeoLocation
import app.drabelio.model.Store2
import app.order3.ApiKeys
import app.places.Bounds
import app.places.PlaceData
import app.ui5.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.toCameraOptions
import com.redrobin.appstore.R
import logging.Logger
import storeview.StoreMapView
import storeview.StoreClickListener

class MapFragment : MapBaseFragment(), StoreMapView {
    companion object {}
    lateinit var delegate: ApiKeys

    /**
     * ShowStoresAction reads this through a lambda, so a listener set after setStores is still
     * used; it is a no-op until one is set.
     */
    private var locationClickListener: StoreClickListener =
        StoreClickListener.NoOpStoreClickListener
    /**
     * Actions waiting for a load phase. Dispatching does not remove them, so an action stays here
     * after delivery and runs again if its phase is notified again.
     */
    private val delayedActions: MutableList<DelayedMapAction<in BaseParams>> = mutableListOf()
    private lateinit var markersComponent: StoreMarkersComponent
    private lateinit var mapView: MapView
    private lateinit var mapboxMap: MapboxMap
    private lateinit var mapStyle: Style

    /**
     * initialize sets this and onStyleReady calls it; if initialize is called after the style has
     * loaded, the callback never runs.
     */
    private var initCallback: (StoreMapView) -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info("onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.info("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)

        mapView = view.findViewById(R.id.appMapView)
        // The style from this load only goes to ignoreStyle; the markers are built from the
        // loadStyle call further down.
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v12") {
            ignoreStyle(it)
        }
        mapboxMap = mapView.mapboxMap
        // The style is not loaded yet, so with permission granted this location setting waits in
        // the queue until notifyStyleLoaded.
        setMyLocationVisible()
        // mapboxMap is set now, so queued MapLoadedType actions can receive it.
        notifyMapLoaded()

        mapView.getPlugin<CompassPlugin>("MAPBOX_COMPASS_PLUGIN_ID")?.updateSettings {
            enabled = false
        }

        mapView.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")?.updateSettings {
            rotateEnabled = false
        }

        mapView.getPlugin<AttributionPlugin>("MAPBOX_ATTRIBUTION_PLUGIN_ID")?.updateSettings {
            enabled = true
            // Places the attribution in the top end corner.
            position = Gravity.END or Gravity.TOP
        }
        mapView.location.updateSettings {
            enabled = true
            pulsingEnabled = true
        }

        // onStyleReady runs from this callback, and style-dependent actions can run only after
        // that.
        mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12") {
            onStyleReady(it)
        }
    }

    private fun ignoreStyle(it: Style) {
    }

    private fun onStyleReady(style: Style) {
        // markersComponent is set before mapStyle, so whenever runOrQueue finds mapStyle
        // initialized, markersComponent is ready as well.
        markersComponent = StoreMarkersComponent(
            requireContext(),
            mapView.annotations,
            style
        )
        mapStyle = style
        // Queued style actions run before the initialize callback.
        notifyStyleLoaded()
        initCallback(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mapbox_layout, container, false)
    }

    private fun notifyMapLoaded() {
        Logger.info("onMapLoaded()")
        dispatchDelayed(DelayType.MapLoadedType, MapHolder(mapboxMap))
    }

    private fun notifyStyleLoaded() {
        Logger.info("onMapStyleLoaded()")
        dispatchDelayed(
            DelayType.StyleLoadedType,
            MapStyleContext(
                mapboxMap = mapboxMap,
                markersComponent = markersComponent,
                style = mapStyle,
            )
        )
    }

    private fun <T : BaseParams> queueDelayed(delayedAction: DelayedMapAction<T>) {
        // A non-repeatable action replaces any queued action of the same class; for example, two
        // setStores calls before the style loads leave only the later one, if ShowStoresAction is
        // not repeatable.
        if (!delayedAction.isRepeatable) {
            delayedActions.removeAll { delayedAction::class.isInstance(it) }
        }
        // This unchecked cast lets actions with different parameter types share one list.
        // dispatchDelayed only gives each action the parameter type that matches its delayType.
        delayedActions.add(delayedAction as DelayedMapAction<in BaseParams>)
    }

    private fun <T : BaseParams> runOrQueue(action: DelayedMapAction<T>) {
        // Each phase counts as reached when the field it fills is initialized: mapboxMap for the
        // map-loaded phase and mapStyle for the style-loaded phase.
        val didDeliver = if (action.delayType == DelayType.MapLoadedType
            && ::mapboxMap.isInitialized
        ) {
            (action as DelayedMapAction<MapHolder>).dispatch(MapHolder(mapboxMap))
            true
        } else if (action.delayType == DelayType.StyleLoadedType
            && ::mapStyle.isInitialized
        ) {
            (action as DelayedMapAction<MapStyleContext>).dispatch(
                MapStyleContext(
                    mapboxMap = mapboxMap,
                    markersComponent = markersComponent,
                    style = mapStyle,
                )
            )
            true
        } else {
            false
        }

        // Actions whose phase has not been reached wait for dispatchDelayed.
        if (!didDeliver) {
            queueDelayed(action)
        }
    }

    private fun <T : BaseParams> dispatchDelayed(type: DelayType<T>, structure: T) {
        // filter makes a copy, so actions queued during a dispatch are not visited in this pass
        // and the list is not changed while it is being iterated.
        delayedActions.filter { it.delayType == type }.forEach {
            if (it.delayType == type) (it as DelayedMapAction<T>).dispatch(structure)
        }
    }

    private fun fitBounds(coordinates: List<Point>, fallback: CameraOptions, padding: EdgeInsets) {
        // Asks for a camera that fits the coordinates with the given padding and applies it when
        // the result arrives in the callback.
        mapboxMap.cameraForCoordinates(
            coordinates,
            fallback,
            padding,
            null,
            null,
            {
                mapboxMap.setCamera(it)
            }
        )
    }

    override fun setPlace(placeData: PlaceData) {
        Logger.info("showPlace($placeData)")
        // With no region the camera fits only the place's point; with a region it fits the
        // south-west and north-east corners.
        val coordinates = when (val bounds = placeData.region) {
            null -> listOf(placeData.location.toPoint())
            else -> listOf(
                bounds.southWest.toPoint(),
                bounds.northEast.toPoint()
            )
        }
        // Base camera given to fitBounds, centred on the place at zoom 14.
        val defaultCameraPosition = CameraOptions.Builder()
            .center(placeData.location.toPoint())
            .zoom(14.0)
            .build()
        fitBounds(
            coordinates = coordinates,
            fallback = defaultCameraPosition,
            padding = EdgeInsets(20.dp.toDouble(), 0.0, 0.0, 0.0),
        )
    }

    override fun setStores(storeLocations: List<Store2>) {
        // Whether this runs now or waits depends on the delayType of ShowStoresAction.
        runOrQueue(
            DelayedMapAction.ShowStoresAction(
                stores = storeLocations,
                getOnLocationClickListener = { locationClickListener },
            )
        )
    }

    private fun showRegion(region: Bounds) {
        Logger.info("showRegion(${region})")
        val bounds = region.toCoordinateBounds()
        val target = listOf(
            bounds.northeast,
            bounds.southwest
        )
        val defaultCameraPosition = CameraOptions.Builder()
            .build()
        // Unlike setPlace, this uses an empty base camera and no padding.
        fitBounds(
            coordinates = target,
            fallback = defaultCameraPosition,
            padding = EdgeInsets(0.0, 0.0, 0.0, 0.0),
        )
    }

    /**
     * GeoJSON points take longitude first.
     */
    private fun GeoLocation.toPoint(): Point = Point.fromLngLat(longitude, latitude)

    override fun setOnMapMoveListener(listener: (Boolean) -> Unit) {
        runOrQueue(DelayedMapAction.CameraMoveAction(listener))
    }

    override fun setMyLocationVisible(enable: Boolean) {
        // Either fine or coarse location permission is enough. With neither, nothing is queued and
        // the location setting stays as it is.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            Logger.warn("Can not enableMapLocation()")
            return
        }
        // Queued for StyleLoadedType, so the location component is switched only after the style
        // has loaded.
        runOrQueue(DelayedMapAction.CallbackAction(
            delayType = DelayType.StyleLoadedType
        ) {
            mapView.location.updateSettings {
                enabled = enable
                pulsingEnabled = true
            }
        })
    }

    override fun setOnLocationClickListener(listener: StoreClickListener) {
        locationClickListener = listener
    }

    override var region: Bounds?
        get() = mapboxMap.coordinateBoundsForCamera(mapboxMap.cameraState.toCameraOptions()).toRegion()
        set(value) {
            // A null value is ignored and leaves the camera unchanged.
            if (value != null) showRegion(value)
        }

    override fun initialize(context: Context, onInitializationComplete: (StoreMapView) -> Unit) {
        Logger.info("initialize()")
        // Only stores the callback; onStyleReady calls it.
        initCallback = onInitializationComplete
    }

    override fun getFragment(): Fragment = this
}
