package app.order3

import org.joda.time.DateTimeZone
import org.joda.time.b_2
import org.joda.time.format.DateTimeFormat

object DateFormatter {

    /**
     * A null receiver yields null. The pattern and zone can be overridden per call.
     */
    fun b_2?.formatDate(
        pattern: String = "MM/dd/yyyy",
        timeZoneId: String = "MST"
    ): String? {
        return this?.x(
            DateTimeFormat.forPattern(pattern)
                .withZone(DateTimeZone.forID(timeZoneId))
        )
    }
}
