/*
 * Sealed Parcelable base for nested screen arguments, and every subclass must supply a title.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class NestedFragmentParams(): Parcelable {
    abstract val title: String

    companion object
}
