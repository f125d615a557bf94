/*
 * Maps a sign-in reply, which carries an auth token and a DrabeLioUser profile.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName
import com.seltatix.nomnomsdk.auth.DrabeLioUser

data class DrabeLioSignInResponse(
    @SerializedName("authToken")
    var authToken: AuthToken,
    @SerializedName("profile")
    var profile: DrabeLioUser
)
