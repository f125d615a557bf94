/*
 * Wraps one read-only value of type T and implements the model's UserProperty interface.
 */
package app.userprops

open class UserProperty<T>(val value: T): app.drabelio.model.UserProperty
