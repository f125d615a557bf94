package app.mapbox.listener

import ba.d_2

@Deprecated(
    message = "This listener is deprecated, and will be removed in next major release. use MapLoadingErrorCallback instead.",
    replaceWith = ReplaceWith("MapLoadingErrorCallback")
)
interface MapLoadingErrorListener {
    /**
     * Takes the event payload. New code should implement MapLoadingErrorCallback.
     */
    fun onMapLoadingError(eventData: d_2)
}
