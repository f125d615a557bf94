/*
 * Converts Joda LocalDate values to and from JSON strings for Gson, using the single pattern
 * yyyy-MM-dd in both directions. An empty string reads back as null.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

// Implements ISO8601 for date (not date/time) serialization to and from GSON.
public class LocalDateAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(final JsonElement src, final Type srcType,
                                           final JsonDeserializationContext context)
            throws JsonParseException {
        // An empty JSON string is treated as no date and yields null.
        if (src.getAsString() == null || src.getAsString().isEmpty()) {
            return null;
        }

        // Accepts only the yyyy-MM-dd form that serialize writes. Any other layout fails inside parseLocalDate.
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(src.getAsString());
    }
    
    @Override
    public JsonElement serialize(final LocalDate src, final Type srcType,
                                 final JsonSerializationContext context) {
        // A new formatter is built on each call with the same pattern deserialize parses. A
        // LocalDate carries no time or zone, so none is printed.
        final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");

        // Wrapped as a string primitive, so the JSON holds the date as quoted text.
        return new JsonPrimitive(formatter.print(src));
    }
}
