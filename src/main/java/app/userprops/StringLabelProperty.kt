/*
 * A user property holding one non-null String, fixed at construction.
 */
package app.userprops

class StringLabelProperty(value: String) : UserProperty<String>(value)
