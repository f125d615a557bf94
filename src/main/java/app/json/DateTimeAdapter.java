package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.format.j_2;

// Date/time serialization to and from GSON.
public class DateTimeAdapter implements JsonSerializer<org.joda.time.b_2>, JsonDeserializer<org.joda.time.b_2> {

    @Override
    public org.joda.time.b_2 deserialize(final JsonElement src, final Type srcType,
                              final JsonDeserializationContext context)
            throws JsonParseException {
        // An empty string yields a null date instead of being handed to the parser.
        if (src.getAsString() == null || src.getAsString().isEmpty()) {
            return null;
        }

        return j_2.d().t().e(src.getAsString());
    }
    
    @Override
    public JsonElement serialize(final org.joda.time.b_2 src, final Type srcType, final JsonSerializationContext context) {
        // Output comes from j_2.b(), a different factory than the parser above. Changing either
        // one affects round trips.
        final org.joda.time.format.b_2 formatter = j_2.b();

        return new JsonPrimitive(formatter.i(src));
    }
}
