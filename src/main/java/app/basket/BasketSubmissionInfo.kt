package app.basket

import app.drabelio.model.DeliveryAddress
import app.drabelio.model.UserProfile

/**
 * phoneNumber and smsVerificationKey are mutable; the other fields are fixed once built.
 */
data class BasketSubmissionInfo(
    var phoneNumber: String,
    val guestUser: UserProfile? = null,
    val updatedDeliveryAddress: DeliveryAddress? = null,
    var smsVerificationKey: String? = null
)
