/*
 * Navigation entry points for the start, auth, home and profile screens. Some need an Activity and
 * others only a Context, and showCorrectStartScreen defaults both of its flags to false.
 */
package app.ui.auth

import android.app.Activity
import android.content.Context

interface StartScreenNavigator {

    fun showLogin(activity: Activity)

    fun showSignUp(activity: Activity)

    fun showHome(activity: Activity)

    fun showOnboardingSignUp(context: Context)

    fun showForgotPassword(context: Context)

    fun showCorrectStartScreen(activity: Context, isNewAccount: Boolean = false, isFromCheckoutScreen: Boolean = false)

    fun showProfile(activity: Activity)
}
