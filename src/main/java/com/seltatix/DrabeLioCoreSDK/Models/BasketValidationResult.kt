/*
 * Parceler-annotated model holding only readytime, defaulting to an empty string.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import org.parceler.Parcel

@Parcel
class BasketValidationResult(
    val readytime: String = ""
)
