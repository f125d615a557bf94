package app.order3

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.auth.method.Route
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity

// Screen starts behind the app's StartScreenNavigator.

fun launchLogin(activity: Activity) {
    LogInActivity.start(activity, Route.Unknown)
}

fun launchSignUp(activity: Activity) {
    SignUpActivity.start(activity, Route.Unknown)
}

fun launchHome(activity: Activity) {
    activity.startActivity(DashboardActivity.createIntent(activity))
}

/**
 * The profile is a tab of the dashboard.
 */
fun launchProfile(activity: Activity) {
    activity.startActivity(DashboardActivity.createIntent(activity))
}

/**
 * A new account completes its profile first; otherwise checkout returns to the dashboard, and any
 * other caller goes through the launcher's routing.
 */
fun launchCorrectStartScreen(context: Context, isNewAccount: Boolean, isFromCheckoutScreen: Boolean) {
    when {
        isNewAccount -> CompleteProfileActivity.launch(context, isFromCheckoutScreen)
        isFromCheckoutScreen -> context.startActivity(DashboardActivity.createIntent(context, true))
        else -> context.startActivity(Intent(context, ScreenResolutionActivity::class.java))
    }
}
