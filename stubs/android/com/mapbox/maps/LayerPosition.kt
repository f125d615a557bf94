// Stand-in for com.mapbox.maps.LayerPosition of the Mapbox Maps SDK, which no registry here serves.
// The copied style DSL only names the type; no member of it is called.
package com.mapbox.maps

class LayerPosition
