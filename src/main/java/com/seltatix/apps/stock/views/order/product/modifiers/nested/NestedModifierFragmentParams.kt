/*
 * Parcelable navigation params for a nested screen that targets one modifier, with its title.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NestedModifierFragmentParams(val modifierId: Long, override val title: String): NestedFragmentParams()
