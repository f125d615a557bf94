package style.dsl

import com.mapbox.maps.ColorTheme
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.TransitionOptions

/**
 * Describes a style URI together with the elements applied along with it.
 */
interface StyleDefinition {
    /**
     * Style URI.
     */
    val styleUri: String

    /**
     * Each layer comes paired with the position that is passed to its LayerInitializer.applyTo
     * call.
     */
    val initializer: StyleInitializer?
    val sources: List<SourceInitializer>
    val layers: List<Pair<LayerInitializer, LayerPosition>>

    val projection: ProjectionInitializer?

    val cameraElement: CameraInitializer?

    val transition: TransitionOptions?

    /**
     * Custom style elements.
     */
    val customElements: List<StyleElement>

    /**
     * Color theme.
     */
    val colorTheme: ColorTheme?

    val experimentalLayers: List<ExperimentalStyleLayer>

    /**
     * Nullable elements may be absent from a definition.
     */
    val lightElement: ExperimentalLightElement?
    val terrainElement: ExperimentalTerrainElement?
    val skyElement: SkyElement?
    val projectionSettings: SkyElement?
}
