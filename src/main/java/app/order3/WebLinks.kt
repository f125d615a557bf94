/*
 * Opens fixed web pages in whichever app handles ACTION_VIEW. Each open* method reads one URL
 * string resource and hands it to openUrl, which builds the intent and starts it from the given
 * activity. @JvmStatic exposes the methods as static members for Java callers.
 */
package app.order3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.redrobin.appstore.R
import kotlin.jvm.JvmStatic
import timber.log.Timber

object WebLinks {

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // Failures, such as ActivityNotFoundException when no app can open the URL, are logged and
        // swallowed, so callers get no signal that nothing opened.
        try {
            // Uri.parse does not validate, so a malformed string can only fail once the activity
            // is started.
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JvmStatic
    fun openContactUs(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlContactUs))
    }

    @JvmStatic
    fun openFaqs(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlFaqs))
    }

    @JvmStatic
    fun openGiftCards(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlGiftCards))
    }

    @JvmStatic
    fun openNutritionalInfo(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlNutritionalAndAllergen))
    }

    @JvmStatic
    fun openPrivacyDataPortal(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlPrivacyDataPortal))
    }

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlPrivacyPolicy))
    }

    @JvmStatic
    fun openRewards(activity: Activity) {
        openUrl(activity, activity.getString(R.string.urlRewards))
    }

    @JvmStatic
    fun openRewardsTerms(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlRewardsTermsConditions))
    }

    @JvmStatic
    fun openSmsTerms(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlSMSTermsConditions))
    }

    @JvmStatic
    fun openTerms(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlTermsConditions))
    }

    @JvmStatic
    fun openWebsite(callingActivity: Activity) {
        openUrl(callingActivity, callingActivity.getString(R.string.urlWebSite))
    }
    fun openContact(activity: Activity){
        openUrl(activity, activity.getString(R.string.urlContact))
    }

}
