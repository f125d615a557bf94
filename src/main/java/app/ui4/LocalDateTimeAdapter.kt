package app.ui4

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.k_2

class LocalDateTimeAdapter : TypeAdapter<k_2>() {
    private val formatter = org.joda.time.format.j_2.c()

    override fun write(jsonWriter: JsonWriter, localDateTime: k_2) {
        jsonWriter.value(localDateTime.l(formatter))
    }

    /**
     * The same formatter is used both ways. A JSON null is not handled here, and nextString throws
     * on it.
     */
    override fun read(jsonReader: JsonReader): k_2 {
        return k_2.u(jsonReader.nextString(), formatter)
    }
}
