// Stand-in for com.mapbox.maps.CameraChangedCoalescedCallback of the Mapbox Maps SDK, which no registry here
// serves. The copied db.CameraChangeObserver only names the type; no member of it is called.
package com.mapbox.maps

interface CameraChangedCoalescedCallback
