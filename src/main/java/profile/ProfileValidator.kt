package profile

import app.drabelio.model.UserProfile
import com.seltatix.nomnomsdk.auth.DrabeLioUser

/**
 * A profile is complete once it names a favourite store, the one thing CompleteProfileActivity
 * asks for (saved as favouriteLocationExtrefs).
 */
object ProfileValidator {
    @JvmStatic
    fun isComplete(user: UserProfile): Boolean =
        !(user as? DrabeLioUser)?.favoriteLocationExtrefs.isNullOrBlank()
}
