/*
 * Carries the identifier returned for a check-in.
 */
package app.loyalty

data class CheckinResult(val checkinId: Long)
