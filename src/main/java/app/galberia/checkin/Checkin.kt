/*
 * Root of the closed set of check-in kinds that CheckinServiceImpl dispatches on.
 */
package app.galberia.checkin

sealed class Checkin
