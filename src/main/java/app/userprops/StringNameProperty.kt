/*
 * A user property holding one non-null String, fixed at construction.
 */
package app.userprops

class StringNameProperty(value: String) : UserProperty<String>(value)
