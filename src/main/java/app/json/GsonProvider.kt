/*
 * Builds one shared Gson that handles Joda LocalDate, Joda DateTime and java.time LocalDate
 * through custom adapters.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate

object GsonProvider {
    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(org.joda.time.LocalDate::class.java, LocalDateAdapter())
            .registerTypeAdapter(org.joda.time.DateTime::class.java, DateTimeAdapter())
            .registerTypeAdapter(LocalDate::class.java, JavaLocalDateAdapter())
            .create()
    }

    /**
     * Created once when the object is first used, then reused by every caller.
     */
    val gson: Gson = createGson()
}
