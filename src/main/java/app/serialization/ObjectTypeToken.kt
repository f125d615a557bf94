package app.serialization

import com.google.gson.reflect.TypeToken

/**
 * A TypeToken for untyped Object values.
 */
internal class ObjectTypeToken : TypeToken<Any>()
