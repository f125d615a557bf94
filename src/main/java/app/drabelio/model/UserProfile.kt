package app.drabelio.model

import org.joda.time.LocalDate

/**
 * The three nullable flags let an unknown state differ from false; birthdayDate is non-null
 * regardless.
 */
interface UserProfile {
    val userId: String
    val firstName: String
    val lastName: String
    val emailAddress: String
    val contactNumber: String
    val hasBirthdayCaptured: Boolean?
    val emailSubscription: Boolean?
    val pushNotificationSubscription: Boolean?
    val birthdayDate: LocalDate
}
