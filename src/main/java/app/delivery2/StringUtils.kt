/*
 * Provides string helpers for cleaning digits and matching fixed status and order-type values.
 */
package app.delivery2

import android.text.TextUtils

fun String.digitsOnly(): String {
    val text = trim()
    val builder = StringBuilder()
    for (character in text) {
        // isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
        if (character.isDigit()) {
            builder.append(character)
        }
    }
    return builder.toString()
}


fun String.mapDispatchToDelivery(): String {
    // The match is case-sensitive, unlike isCurbside.
    return when (this) {
        "dispatch" -> "delivery"
        else -> this
    }
}

fun String.isCurbside(): Boolean {
    return this.lowercase() == "curbside"
}

/**
 * The literal text "null" also counts as empty here.
 */
fun String.isNullOrEmpty(): Boolean = TextUtils.isEmpty(this) || "null" == this

/**
 * A null receiver yields false for these checks.
 */
fun String?.isPending(): Boolean = this == "pending"

fun String?.isOptedIn(): Boolean = this == "opted_in"

fun String?.isDineInExclusive(): Boolean = (this == "dine_in_exclusive")

fun String?.isAppExclusive(): Boolean = (this == "app_exclusive")
