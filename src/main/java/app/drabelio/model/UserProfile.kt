package app.drabelio.model

import org.joda.time.LocalDate

/**
 * The nullable flags let an unknown state differ from false; birthdayDate is null when the user
 * has not given a birthday.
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
    val smsSubscription: Boolean?
    val zipCode: String?
    val isFacebookUser: Boolean
    val birthdayDate: LocalDate?
}
