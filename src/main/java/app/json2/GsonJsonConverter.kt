/*
 * Implements JsonConverter with Gson, using a default Gson instance unless one is passed in.
 */
package app.json2

import com.google.gson.Gson
import java.lang.reflect.Type

class GsonJsonConverter<T> constructor(private val gson: Gson = Gson()) : JsonConverter<T> {

    override fun serialize(value: T): String {
        return gson.toJson(value)
    }

    override fun deserialize(value: String, clazz: Class<out T>): T? {
        return gson.fromJson(value, clazz as Type)
    }

}
