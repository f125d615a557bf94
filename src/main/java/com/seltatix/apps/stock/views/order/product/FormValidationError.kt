/*
 * Describes a failed modifier-form check, tied to the category that failed.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

data class FormValidationError(
    val title: String,
    val message: String,
    val category: ProductModifierCategory,
    val subMessage: String? = null,
    val titleModifierId: Long? = null
)
