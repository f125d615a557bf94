/*
 * Holds an access token with optional email and name fields.
 */
package googleauth

data class GoogleAuthData(
    val accessToken: String,
    val email: String?,
    val givenName: String?,
    val familyName: String?
)
