/*
 * Contract for converting T to JSON text and back. deserialize may return null.
 */
package app.json2

interface JsonConverter<T> {


    fun serialize(value: T): String

    fun deserialize(value: String, clazz: Class<out T>): T?
}
