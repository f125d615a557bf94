package app.basket

import app.drabelio.model.DeliveryAddress
import app.drabelio.model.UserProfile

/**
 * phoneNumber, smsVerificationKey and verificationCode (the code the guest typed from the SMS) are
 * mutable; the other fields are fixed once built.
 */
data class BasketSubmissionInfo(
    var phoneNumber: String,
    val guestUser: UserProfile? = null,
    val updatedDeliveryAddress: DeliveryAddress? = null,
    var smsVerificationKey: String? = null,
    var verificationCode: String? = null
)
