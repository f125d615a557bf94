// Stand-ins for the map event payloads of the Mapbox Maps SDK (com.mapbox.maps.extension.observable.eventdata),
// which no registry here serves. The copied listener interfaces (app.mapbox.listener) only name the types.
package com.mapbox.maps.extension.observable.eventdata

class CameraChangedEventData
class MapIdleEventData
class MapLoadedEventData
class MapLoadingErrorEventData
class RenderFrameFinishedEventData
class RenderFrameStartedEventData
class SourceAddedEventData
class SourceDataLoadedEventData
class SourceRemovedEventData
class StyleDataLoadedEventData
class StyleImageMissingEventData
class StyleImageUnusedEventData
class StyleLoadedEventData
