package app.ui.auth

/**
 * Width and height are read separately, so each call may return a fresh value.
 */
interface MetricsProvider {
    fun getWidth(): Int
    fun getHeight(): Int
}
