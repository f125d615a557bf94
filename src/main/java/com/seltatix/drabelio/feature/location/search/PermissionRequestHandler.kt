/*
 * Adds location permission handling to LocationSearchFragment as extension functions.
 * requestLocationPermission either reports the permission as granted at once or starts a request
 * with code 0. onRequestPermissionsResult handles only that code, splitting the outcome into
 * granted, denied and never-ask-again.
 */
package com.seltatix.drabelio.feature.location.search

import app.permissions.PermissionUtils

private val LOCATION_PERMISSIONS: Array<String> = arrayOf(
    "android.permission.ACCESS_COARSE_LOCATION",
    "android.permission.ACCESS_FINE_LOCATION"
)

internal fun LocationSearchFragment.requestLocationPermission() {
    // When both permissions are already held, no system prompt is shown and the granted callback
    // runs directly.
    if (PermissionUtils.hasPermissions(this.requireActivity(), *LOCATION_PERMISSIONS)) {
        this.locationPermissionGranted()
    } else {
        this.requestPermissions(LOCATION_PERMISSIONS, 0)
    }
}

internal fun LocationSearchFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Request code 0 must match the one used in requestLocationPermission; results for other codes
    // are ignored.
    if (requestCode == 0) {
        if (PermissionUtils.allGranted(*grantResults)) {
            this.locationPermissionGranted()
        } else if (!PermissionUtils.shouldShowRationale(this, *LOCATION_PERMISSIONS)) {
            // A denial with no rationale due means never ask again. A denial with a rationale due is
            // a plain denial.
            this.onLocationPermissionNeverAskAgain()
        } else {
            this.onLocationPermissionDenied()
        }
    }
}
