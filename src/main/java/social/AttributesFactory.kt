package social

import app.drabelio.model.Attributes
import app.drabelio.model.UserProperty
import app.userprops.ImmutableUserProperties
import app.userprops.StringCodeProperty
import app.userprops.StringLabelProperty
import app.userprops.StringValueProperty
import com.seltatix.nomnomsdk.auth.SocialProvider
import com.seltatix.nomnomsdk.auth.SocialSignInUserProperty
import facebook.FacebookAuthData
import googleauth.GoogleAuthData

/**
 * Turns a social sign-in result into the attributes DrabeLioAuthService signs in with: the social
 * token, and the email and names when the provider gave them.
 */
object AttributesFactory {
    fun fromGoogle(data: GoogleAuthData): Attributes =
        build(SocialProvider.Google, data.accessToken, null, data.email, data.givenName, data.familyName)

    fun fromFacebook(data: FacebookAuthData): Attributes =
        build(SocialProvider.Facebook, data.token, data.id, data.email, data.firstName, data.lastName)

    private fun build(
        provider: SocialProvider,
        token: String,
        userId: String?,
        email: String?,
        firstName: String?,
        lastName: String?
    ): Attributes {
        val properties = mutableListOf<UserProperty>(
            SocialSignInUserProperty(SocialSignInUserProperty.SocialSignIn(provider, token, userId))
        )
        email?.let { properties.add(StringLabelProperty(it)) }
        firstName?.let { properties.add(StringCodeProperty(it)) }
        lastName?.let { properties.add(StringValueProperty(it)) }
        return ImmutableUserProperties(*properties.toTypedArray())
    }
}
