/*
 * Two boolean options, loadUserInfo and keepLoggedIn, both off by default.
 */
package facebook

data class FacebookManagerConfig constructor(
    val loadUserInfo: Boolean = false,
    val keepLoggedIn: Boolean = false,
)
