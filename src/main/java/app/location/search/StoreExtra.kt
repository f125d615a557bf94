/*
 * Optional per-store extras: a schedule, a user location and a selection flag, defaulting to null
 * or false.
 */
package app.location.search

import app.drabelio.model.GeoLocation
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

data class StoreExtra(
    val storeSchedule: StoreSchedule? = null,
    val userLocation: GeoLocation? = null,
    val isSelected: Boolean = false
)
