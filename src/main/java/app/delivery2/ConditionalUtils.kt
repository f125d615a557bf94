package app.delivery2

/**
 * Returns [value] when this is true, otherwise null.
 */
fun <T> Boolean.valueIfTrue(value: T): T? {
    // A null value also yields null, so null cannot signal false.
    return if (this) value else null
}
