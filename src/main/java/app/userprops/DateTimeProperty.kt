/*
 * A user property holding one Joda LocalDate, a date without time.
 */
package app.userprops

class DateTimeProperty(value: org.joda.time.LocalDate) : UserProperty<org.joda.time.LocalDate>(value)
