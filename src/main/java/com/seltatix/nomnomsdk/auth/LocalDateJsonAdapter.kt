/*
 * Gson adapter that turns Joda LocalDate values into "yyyy-MM-dd" strings and back. Register it
 * under the companion's type so Gson applies it to LocalDate fields.
 */
package com.seltatix.nomnomsdk.auth

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

class LocalDateJsonAdapter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): LocalDate? {
        // An empty string yields null instead of a parse failure; text in any other format makes
        // parseLocalDate throw.
        return if (json.asString != null && json.asString.isNotEmpty()) {
            DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(
                json.asString
            )
        } else {
            null
        }
    }

    override fun serialize(
        src: LocalDate?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Uses the same pattern as deserialize, so a serialized date reads back as the same
        // LocalDate.
        return JsonPrimitive(
            DateTimeFormat.forPattern("yyyy-MM-dd").print(
                src
            )
        )
    }

    companion object {
        val type: Type = object : TypeToken<LocalDate>() {}.type
    }
}
