/*
 * Turns order products and recent orders into display strings, and parses an order's ready and
 * placed timestamps into a ReadyTime.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import android.text.TextUtils
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import app.order3.basketDateTimeFormatter
import app.order3.ReadyTime
import app.core.DateUtils.getAfterPipe
import rx.Observable
import java.time.LocalDateTime
import java.util.Locale

// Joins the choice names (with quantities), leaving out those containing "none"
fun OrderProduct.choiceSummary(): String {
    // Null choices, or a list left empty after filtering, yields "".
    return this.choices?.map { choice ->
        val quantity = choice.quantity
        when {
            // For example, quantity 2 gives "Milk (x2)", while quantity 1 or less gives the bare
            // name.
            quantity > 1 -> "${choice.name} (x$quantity)"
            else -> choice.name
        }
    }
        ?.let {
            // Matching is case-insensitive in the default locale, and distinct runs after the
            // suffix is added, so "Milk" and "Milk (x2)" are both kept.
            Observable.from(it).filter { item -> !item.lowercase(Locale.getDefault()).contains("none") }
                .distinct()
                .toList()
                .toBlocking().singleOrDefault(ArrayList())
        }
        ?.takeIf { it.isNotEmpty() }
        ?.let { TextUtils.join(", ", it) }
        ?: ""
}

/**
 * Throws if either string doesn't match basketDateTimeFormatter.
 */
fun RecentOrder.parseTimes(): ReadyTime {
    val readyTime = LocalDateTime.parse(this.readyTime, basketDateTimeFormatter)
    val placedTime = LocalDateTime.parse(this.timePlaced, basketDateTimeFormatter)
    // The ready time is passed first and the placed time second.
    return ReadyTime(
        readyTime, placedTime
    )
}

fun OrderProduct.displayName(): String {
    val base = getAfterPipe(this.name)
    // For example, quantity 3 gives "<base> (x3)".
    return if (this.quantity > 1) "$base (x${this.quantity})" else base
}
