/*
 * Callbacks a dashboard raises to call or open a store and to remove or reorder a favorite order;
 * every argument is nullable.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store

interface DashboardActions {
    fun onCallStore(store: Store?)
    fun onRemoveFavoriteOrder(favoriteOrder: FavoriteOrder?)
    fun onStoreDetailsOpened(store: Store?)
    fun onReorderFavoriteOrder(favoriteOrder: FavoriteOrder?)
}
