package com.seltatix.apps.stock.views.order.checkout

/** The curbside vehicle as typed in the vehicle dialog, saved into the basket's custom fields. */
data class VehicleInfo(
    val model: String,
    val make: String,
    val color: String
)
