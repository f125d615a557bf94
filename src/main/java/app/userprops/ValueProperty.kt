/*
 * A user property holding one GenderType value, fixed at construction.
 */
package app.userprops

import app.drabelio.model.GenderType

class ValueProperty(value: GenderType) : UserProperty<GenderType>(value)
