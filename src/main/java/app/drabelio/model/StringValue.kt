/*
 * Concrete ValueHolder for strings; the wrapped value stays private to ValueHolder.
 */
package app.drabelio.model

class StringValue(value: String): ValueHolder<String>(value)
