package app.order3

import org.joda.time.DateTimeZone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateFormatter {

    /**
     * A null date yields null. The pattern and zone can be overridden per call.
     */
    fun formatDate(
        date: DateTime?,
        pattern: String = "MM/dd/yyyy",
        timeZoneId: String = "MST"
    ): String? {
        return date?.toString(
            DateTimeFormat.forPattern(pattern)
                .withZone(DateTimeZone.forID(timeZoneId))
        )
    }
}
