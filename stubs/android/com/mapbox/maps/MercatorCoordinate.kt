// Stand-in for com.mapbox.maps.MercatorCoordinate of the Mapbox Maps SDK, which no registry here serves.
// The copied db.CoordinateProjector only names the type; no member of it is called.
package com.mapbox.maps

class MercatorCoordinate
