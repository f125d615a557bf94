package com.seltatix.nomnomsdk.auth

import app.userprops.UserProperty

/**
 * Marks a sign-in through a social provider: the provider, its token and, when known, the user's
 * id there. DrabeLioAuthService sends these to profiles/sso.
 */
class SocialSignInUserProperty(value: SocialSignIn) : UserProperty<SocialSignInUserProperty.SocialSignIn>(value) {
    data class SocialSignIn(
        val provider: SocialProvider,
        val providerToken: String,
        val providerUserId: String? = null
    )
}
