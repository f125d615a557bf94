/*
 * A user property carrying one Boolean, fixed at construction.
 */
package app.userprops

class BooleanStateProperty(value: Boolean) : UserProperty<Boolean>(value)
