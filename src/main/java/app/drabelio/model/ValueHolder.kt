/*
 * Sealed wrapper around one value; subclasses such as StringValue must share this package and
 * module.
 */
package app.drabelio.model

sealed class ValueHolder<T>(
  private val value: T
)
