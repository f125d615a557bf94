/*
 * Pairs a ready time with a store time, both as local date-times.
 */
package app.order3

import java.time.LocalDateTime

data class ReadyTime(
    val readyTime: LocalDateTime,
    val storeTime: LocalDateTime
)
