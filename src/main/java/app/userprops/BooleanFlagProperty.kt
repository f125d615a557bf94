/*
 * A user property carrying one Boolean, fixed at construction.
 */
package app.userprops

class BooleanFlagProperty(value: Boolean) : UserProperty<Boolean>(value)
