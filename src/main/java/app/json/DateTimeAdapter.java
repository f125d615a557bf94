/*
 * Converts Joda DateTime values to and from JSON strings for Gson. Reading uses the lenient ISO
 * parser and keeps the offset found in the text. Writing uses the full ISO date-time printer.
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

import org.joda.time.format.ISODateTimeFormat;

// Date/time serialization to and from GSON.
public class DateTimeAdapter implements JsonSerializer<org.joda.time.DateTime>, JsonDeserializer<org.joda.time.DateTime> {

    @Override
    public org.joda.time.DateTime deserialize(final JsonElement src, final Type srcType,
                              final JsonDeserializationContext context)
            throws JsonParseException {
        // An empty string deserializes to null rather than failing in the parser.
        if (src.getAsString() == null || src.getAsString().isEmpty()) {
            return null;
        }

        // withOffsetParsed makes the result carry the offset written in the string instead of
        // converting to the default time zone.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(src.getAsString());
    }
    
    @Override
    public JsonElement serialize(final org.joda.time.DateTime src, final Type srcType, final JsonSerializationContext context) {
        // Output comes from ISODateTimeFormat.dateTime(), a different factory than the parser above. Changing either
        // one affects round trips.
        final org.joda.time.format.DateTimeFormatter formatter = ISODateTimeFormat.dateTime();

        // The value is written as a JSON string primitive, which deserialize reads back with
        // getAsString.
        return new JsonPrimitive(formatter.print(src));
    }
}
