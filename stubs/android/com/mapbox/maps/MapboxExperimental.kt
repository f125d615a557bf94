// Stand-in for com.mapbox.maps.MapboxExperimental of the Mapbox Maps SDK, which no registry here serves:
// the marker annotation on experimental style elements.
package com.mapbox.maps

annotation class MapboxExperimental
