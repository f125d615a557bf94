/*
 * Gson adapter that writes a Joda LocalDateTime as an ISO string to whole seconds and parses that
 * same format back.
 */
package app.ui4

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDateTime

class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {
    /**
     * The pattern is yyyy-MM-dd'T'HH:mm:ss, so milliseconds are dropped when writing.
     */
    private val formatter = org.joda.time.format.ISODateTimeFormat.dateHourMinuteSecond()

    override fun write(jsonWriter: JsonWriter, localDateTime: LocalDateTime) {
        jsonWriter.value(localDateTime.toString(formatter))
    }

    override fun read(jsonReader: JsonReader): LocalDateTime {
        // A string that does not match the written format makes parse throw.
        return LocalDateTime.parse(jsonReader.nextString(), formatter)
    }
}
