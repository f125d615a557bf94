/*
 * A user property holding one non-null String, fixed at construction.
 */
package app.userprops

class StringValueProperty(value: String) : UserProperty<String>(value)
