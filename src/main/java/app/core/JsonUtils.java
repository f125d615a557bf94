/*
 * Reads a JSON value as a long through its string form and reports any failure as a JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static long getLong(JSONObject object, String key) throws JSONException {
        try {
            // getString also turns numbers into strings, so 42 parses, while 4.2, "abc" or a
            // missing key all end in the JSONException.
            return Long.parseLong(object.getString(key));
        } catch (Exception exc) {
            throw new JSONException("Unexpected data encountered");
        }
    }

}
