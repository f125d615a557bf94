/*
 * Routes location permission results with request code 0 to the fragment's grant, permanent-denial
 * or rationale handlers.
 */
package app.delivery3

import android.Manifest
import app.permissions.PermissionUtils

private val LOCATION_PERMISSIONS =
  arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
  )

/**
 * Dispatches the result of the location permission request (request code 0) to the fragment.
 */
fun DeliveryAddressFragment.handlePermissionResult(
  requestCode: Int,
  grantResults: IntArray,
) {
  // Any other request code is ignored.
  if (requestCode == 0) {
    if (PermissionUtils.allGranted(*grantResults)) {
      onLocationPermissionGranted()
    } else if (!PermissionUtils.shouldShowRationale(this, *LOCATION_PERMISSIONS)) {
      onPermissionPermanentlyDenied()
    } else {
      showPermissionRationale()
    }
  }
}
