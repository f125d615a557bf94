package app.order3

import org.joda.time.DateTimeZone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateFormatter {

    /**
     * A null receiver yields null. The pattern and zone can be overridden per call.
     */
    fun DateTime?.formatDate(
        pattern: String = "MM/dd/yyyy",
        timeZoneId: String = "MST"
    ): String? {
        return this?.toString(
            DateTimeFormat.forPattern(pattern)
                .withZone(DateTimeZone.forID(timeZoneId))
        )
    }
}
