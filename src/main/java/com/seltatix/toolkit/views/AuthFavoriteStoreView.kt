/*
 * Renders one store's address into a single text line in an inflated layout. Assigning store
 * triggers the rebuild, so callers only need to set that property.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.drabelio.model.Store2
import res.Ids
import res.LayoutIds

internal class AuthFavoriteStoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.authFavoriteStoreView, this)
    }

    var store: Store2? = null
        set(value) {
            field = value
            // A null store is kept in the field but leaves the address text that is already shown
            // unchanged.
            value?.let { setupView(it) }
        }

    private fun setupView(theStore: Store2) {
        // Empty parts are dropped before joining, so street A, an empty city, state B and zip C
        // give "A, B, C". Parts that hold only whitespace still pass the filter.
        val address = listOf(theStore.address.street, theStore.address.city, theStore.address.state, theStore.address.zipCode)
            .filter { it.isNotEmpty() }
            .joinToString(", ")

        findViewById<TextView>(Ids.addressText).text = address
    }

}
