/*
 * A user property carrying one Boolean, fixed at construction.
 */
package app.userprops

class BooleanSwitchProperty(value: Boolean) : UserProperty<Boolean>(value)
