/*
 * A user property whose String value is always null, set by its constructor.
 */
package app.userprops

class EmptyStringProperty protected constructor() : UserProperty<String?>(null)
