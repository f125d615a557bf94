/*
 * Converts a LocalDateTime to java.util.Date, interpreting it in the system default time zone.
 */
package app.delivery2

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

@Deprecated("Should be used only with legacy DrabeLioFramework API.")
fun LocalDateTime.toLegacyDate(): Date = Date.from(atZone(ZoneId.systemDefault()).toInstant())
