package userstatus

import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.nomnomsdk.auth.DrabeLioUser

/**
 * The profile counts as complete once the phone number is verified; a successful verification
 * stores "true" in answer1.
 */
fun DrabeLioUser.isProfileComplete(): Boolean = profileFieldAnswers.answer1 == "true"

/** SMS consent as reported by the server. */
fun DrabeLioUser.hasSmsConsent(): Boolean = smsSubscription == true

/**
 * The SMS opt-in is pending while answer3 holds the opt-in-pending string that the profile screen
 * writes when SMS is switched on.
 */
fun DrabeLioUser.isSmsOptInPending(): Boolean =
    profileFieldAnswers.answer3 == DrabeLioApplication.appContext.getString(R.string.authentication_opt_in_pending)
