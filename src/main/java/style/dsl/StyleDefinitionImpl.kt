/*
 * Turns a mutable StyleBuilder into a StyleDefinition. The builder collects the style URI, layers,
 * sources, custom and experimental elements, a transition and a color theme. build() passes the
 * builder to the private constructor, which reads its fields once. Because the constructor is
 * private, build(), reached directly or through buildStyle, is the only way to create an instance.
 */
package style.dsl

import app.mapbox.MapboxStyleAdapter
import app.maps.MapStyleHandler
import camera.CameraElement
import com.mapbox.maps.ColorTheme
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.TransitionOptions
import layers.StyleLayer
import settings.CameraSettings
import settings.LightSettings
import sources.StyleSource
import telemetry.Metrics

/**
 * [StyleDefinition] created by [StyleBuilder]; the builder's lists are copied at build time.
 */
class StyleDefinitionImpl private constructor(builder: StyleBuilder) : StyleDefinition {
    override val styleUri: String = builder.styleUri
    /**
     * toList() copies the builder's lists, so adding to them after build() does not change this
     * definition.
     */
    override val sources: List<StyleSource> = builder.sources.toList()
    override val customElements: List<StyleElement> = builder.customElements.toList()
    override val experimentalLayers: List<ExperimentalStyleLayer> = builder.experimentalLayers.toList()
    override val lightElement: ExperimentalLightElement? = null
    override val terrainElement: ExperimentalTerrainElement? = null
    override val layers: List<Pair<StyleLayer, LayerPosition>> = builder.layers.toList()

    override val initializer: MapboxStyleAdapter? = builder.skyElement

    override val skyElement: SkyElement? = builder.lightElement

    override val projectionSettings: SkyElement? = builder.terrainElement

    override val transition: TransitionOptions? = builder.transition

    override val projection: MapStyleHandler? = builder.projectionSettings

    override val cameraElement: CameraElement? = builder.cameraElement

    override val colorTheme: ColorTheme? = builder.colorTheme

    class StyleBuilder(style: String) {
        val styleUri: String = style
        val skyElement: MapboxStyleAdapter? = null
        val terrainElement: SkyElement? = null
        val lightSettings: LightSettings? = null
        val projectionSettings: MapStyleHandler? = null
        val lightElement: SkyElement? = null
        val layers: MutableList<Pair<StyleLayer, LayerPosition>> = mutableListOf()
        val sources: MutableList<StyleSource> = mutableListOf()
        val customElements: MutableList<StyleElement> = mutableListOf()
        val experimentalLayers: MutableList<ExperimentalStyleLayer> = mutableListOf()

        /**
         * Camera initializer.
         */
        val cameraElement: CameraElement? = null

        val cameraSettings: CameraSettings? = null

        var transition: TransitionOptions? = null
            private set
        var colorTheme: ColorTheme? = null
            private set

        /**
         * As a member extension it can only be called with a StyleBuilder in scope, such as inside
         * a buildStyle block. The receiver becomes the transition, and a later call replaces an
         * earlier one.
         */
        fun TransitionOptions.setTransition() {
            transition = this
        }

        /**
         * Each call increments the metrics counter and returns a new definition. Because the lists
         * are copied, the builder can keep changing without affecting definitions built earlier.
         */
        fun build(): StyleDefinition {
            Metrics.counter().increment()
            // create style definition
            return StyleDefinitionImpl(builder = this)
        }
    }
}
