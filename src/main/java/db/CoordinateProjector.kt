package db

import com.mapbox.geojson.Point
import com.mapbox.maps.MercatorCoordinate

/**
 * Interface for projecting geographical coordinates into MercatorCoordinate
 * and unprojecting MercatorCoordinate back to geographical coordinates.
 */
interface CoordinateProjector {

    /**
     * Projects the given geographical coordinates into MercatorCoordinate
     * using the provided zoom scale.
     * @param point The geographical coordinates to project.
     * @param zoomScale The zoom scale to use in projection.
     * @return The projected MercatorCoordinate.
     */
    fun project(point: Point, zoomScale: Double): MercatorCoordinate

    /**
     * Unprojects the given MercatorCoordinate back to geographical coordinates
     * using the provided zoom scale.
     * @param coordinate The MercatorCoordinate to unproject.
     * @param zoomScale The zoom scale to use in unprojection.
     * @return The unprojected geographical coordinates.
     */
    fun unproject(coordinate: MercatorCoordinate, zoomScale: Double): Point

    /**
     * Returns the meters per pixel at the given latitude and zoom level.
     * @param latitude The latitude of interest.
     * @param zoom The zoom level of interest.
     * @return The meters per pixel at the given latitude and zoom level.
     */
    fun getMetersPerPixelAtLatitude(latitude: Double, zoom: Double): Double
}
