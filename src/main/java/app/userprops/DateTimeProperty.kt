package app.userprops

/**
 * Own class, so stored and looked up apart from other properties.
 */
class DateTimeProperty(value: org.joda.time.j_2) : UserProperty<org.joda.time.j_2>(value)
