/*
 * Extension functions that run the location permission request for LocationsFragment, where the
 * shared request code ties each request to its result.
 */
package onboarding

import android.Manifest
import app.permissions.allGranted
import app.permissions.hasPermissions

private const val REQ_CODE_PERMISSION_LOCATION = 2

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION)

fun LocationsFragment.requestLocationPermission() {
    val activity = requireActivity()
    // If both permissions are already held, the toggles are refreshed and no dialog is shown.
    if (hasPermissions(activity, *LOCATION_PERMISSIONS)) {
        return updateLocationToggles()
    }
    requestPermissions(LOCATION_PERMISSIONS, REQ_CODE_PERMISSION_LOCATION)
}

fun LocationsFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQ_CODE_PERMISSION_LOCATION) {
        // On denial nothing changes, and the enable button stays shown.
        if (allGranted(*grantResults)) {
            updateLocationToggles()
        }
    }
}
