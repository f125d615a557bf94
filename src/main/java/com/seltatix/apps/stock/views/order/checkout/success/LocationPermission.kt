package com.seltatix.apps.stock.views.order.checkout.success

import android.Manifest
import app.permissions.PermissionUtils

// Coarse and fine location permissions
private val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
)

/** Calls onLocationPermissionGranted() once all permissions of request code 3 were granted. */
fun OrderConfirmationFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Other request codes are ignored, and the callback is skipped if any permission in the
        // result was denied.
        3 -> if (PermissionUtils.allGranted(*grantResults)) {
            // now its safe to call the callback because youve just confirmed the user approved it
            onLocationPermissionGranted()
        }
    }
}
