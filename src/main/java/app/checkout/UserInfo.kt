/*
 * Checkout buyer details: a guest gives name and email, while a logged-in user gives only an
 * optional contact number.
 */
package app.checkout

sealed class UserInfo {
    data class GuestUserInfo(
        val firstName: String, val lastName: String,
        val emailAddress: String, val contactNumber: String?
    ) : UserInfo()

    data class LoggedUserInfo(val contactNumber: String? = null) : UserInfo()
}
