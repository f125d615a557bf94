/*
 * Start pages; ReorderFragment uses ordinal minus one, so order matters.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import androidx.annotation.Keep

@Keep
enum class HomePage {
    Unspecified,
    RecentOrders,
    FavoriteOrders
}
