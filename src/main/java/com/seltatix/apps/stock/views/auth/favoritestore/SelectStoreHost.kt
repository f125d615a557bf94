/*
 * Callback through which the store picker reports a chosen or cleared store.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import com.seltatix.DrabeLioCoreSDK.Models.Store

interface SelectStoreHost {
    fun onStoreSelected(store: Store?)
}
