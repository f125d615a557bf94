/*
 * Creates annotation managers by type and keeps them in step with the map. Each new manager gets
 * the delegate provider and the last known map size. Later size changes and destruction are passed
 * on to each manager that is still reachable. Managers are held by weak reference, so a manager
 * dropped elsewhere stops getting calls. setDelegateProvider has to run before createManager,
 * because the provider is a lateinit field and reading it unset throws.
 */
package annotation

import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import db.MapDelegateProvider
import managers.CircleAnnotationManager
import managers.PointAnnotationManager
import managers.PolygonAnnotationManager
import managers.PolylineAnnotationManager
import java.lang.ref.WeakReference

class AnnotationPluginImpl : AnnotationPlugin {
    private lateinit var delegateProvider: MapDelegateProvider
    /**
     * Last size given to onSizeChanged; both stay 0 until the first call.
     */
    private var width = 0
    private var height = 0
    /**
     * Cleared references are skipped by get() but stay in the list until onDestroy empties it.
     */
    private val annotationManagers = mutableListOf<WeakReference<AnnotationManager<*, *, *, *, *, *, *>>>()

    override fun onStyleLoaded(style: MapboxStyleManager) {
    }

    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
        annotationManagers.forEach { it.get()?.onSizeChanged(width, height) }
    }

    override fun onDestroy() {
        annotationManagers.forEach { it.get()?.onDestroy() }
        // Emptying the list means a destroyed manager gets no further size or destroy calls from
        // this plugin.
        annotationManagers.clear()
    }

    override fun setDelegateProvider(delegateProvider: MapDelegateProvider) {
        this.delegateProvider = delegateProvider
    }

    @Throws(InvalidPluginConfigurationException::class)
    override fun createManager(type: AnnotationType, annotationConfig: AnnotationConfig?): AnnotationManager<*, *, *, *, *, *, *> {
        val manager: BaseAnnotationManager<*, *, *, *, *, *, *> = when (type) {
            AnnotationType.CircleAnnotation -> CircleAnnotationManager(
                delegateProvider,
                annotationConfig
            )
            AnnotationType.PointAnnotation -> PointAnnotationManager(delegateProvider, annotationConfig)
            AnnotationType.PolylineAnnotation -> PolylineAnnotationManager(delegateProvider, annotationConfig)
            AnnotationType.PolygonAnnotation -> PolygonAnnotationManager(delegateProvider, annotationConfig)
        }
        // Passes the stored size on, so a manager created after a resize to, say, 1080x1920 starts
        // at that size and not at 0x0.
        manager.onSizeChanged(width, height)
        annotationManagers.add(WeakReference(manager))
        return manager
    }

}
