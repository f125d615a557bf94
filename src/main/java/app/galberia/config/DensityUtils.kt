/*
 * Maps a screen density factor to the first qualifier whose upper bound it does not exceed: 2.625
 * gives xxhdpi, and anything above 4.0 gives nodpi.
 */
package app.galberia.config

fun toDensityQualifier(density: Float): String {
    return densityQualifier(density)
}

private fun densityQualifier(density: Float): String {
    return when {
        density <= 0.75 -> "ldpi"
        density <= 1.0 -> "mdpi"
        density <= 1.5 -> "hdpi"
        density <= 2.0 -> "xhdpi"
        density <= 3.0 -> "xxhdpi"
        density <= 4.0 -> "xxxhdpi"
        else -> "nodpi"
    }
}
