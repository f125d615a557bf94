/*
 * Names the two store tabs; @Keep stops shrinkers renaming them.
 */
package com.seltatix.apps.stock.views.home.order

import androidx.annotation.Keep

@Keep
enum class SelectStoreTab {
    CarryOut,
    Delivery
}
