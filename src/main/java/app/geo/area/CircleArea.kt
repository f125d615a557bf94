package app.geo.area

import app.drabelio.model.GeoLocation
import app.drabelio.model.LocationPredicate

data class CircleArea(
    val location: GeoLocation,
    private val radius: Double = 20000000.toDouble()
) : LocationPredicate {

    companion object {
    }

    /**
     * A distance exactly equal to the radius counts as outside. The default radius meets the
     * cutoff, so it matches everywhere.
     */
    override fun invoke(otherLocation: GeoLocation): Boolean {
        // A radius this large covers the whole world, so every location is inside.
        return radius >= 20000000.toDouble() ||
                location.distanceTo(otherLocation) < radius
    }
}
