/*
 * Reacts to a checkout fragment's permission results by placing the order once location access is
 * granted.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.Manifest
import app.permissions.PermissionUtils

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

fun CheckoutFragment.handleLocationPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Request code 0 is the location permission request
    if (requestCode != 0)
        return
    if (PermissionUtils.allGranted(*grantResults))
        placeOrderWithoutCode()
}
