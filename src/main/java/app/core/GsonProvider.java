/*
 * Lazily builds and caches one Gson that reads and writes Dates as yyyy-MM-dd'T'HH:mm:ss with a
 * zone offset.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {

    public static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create();
        }
        return gson;
    }
}
