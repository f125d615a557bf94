/*
 * Calls the dashboard fragment's refresh when a permission request with code 1 returns with every
 * result granted.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.Manifest
import app.permissions.PermissionUtils

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION,
)

fun DashboardHomeFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1 && PermissionUtils.allGranted(*grantResults)) refresh()
}
