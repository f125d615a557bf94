/*
 * Picks the first screen to show at launch from the screen state that the view model loads, then
 * closes itself. onCreate asks for the state and observes it. An outdated state leads to the
 * forced-update screen. A signed-in user triggers a user refresh and a birthday check, which
 * either signs out or moves on. Otherwise routing happens at once. routeToNextScreen chooses the
 * dashboard, profile completion or onboarding, and logs a user type along the way.
 */
package com.seltatix.apps.stock.views.resolver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.di.UserStoreRepository
import profile.ProfileValidator
import analytics.AnalyticsTracker
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import javax.inject.Inject
import app.auth.method.Route

class ScreenResolutionActivity : ScreenResolutionBaseActivity() {

    private val viewModel: ScreenResolutionViewModel by viewModels()

    @Inject
    lateinit var onBoardingRepository: OnBoardingRepository

    @Inject
    lateinit var userRepository: UserStoreRepository

    @Inject
    lateinit var drabeLioExtensionsRepository: DrabeLioExtensionsRepository
    @Deprecated("Deprecated in Java")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Routing happens only for request code 1337 with RESULT_OK; if no state has loaded yet,
        // onboarding counts as not complete.
        if (requestCode == 1337 && resultCode == Activity.RESULT_OK) {
            val event = viewModel.screenStateData.value
            routeToNextScreen(event?.isOnBoardingComplete ?: false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.loadScreenState()

        // The observer runs again for each new state, so the early return stops an outdated state
        // from also routing.
        viewModel.screenStateData.observe(this) { event ->
            if (!event.isUpToDate) {
                startActivity(ForcedUpdateActivity.createIntent(this, false))
                finish()
                return@observe
            }

            if (userRepository.isSignedIn()) {
                // Removing older observers first stops repeated state emissions from piling up
                // several birthday observers, each of which would route or sign out.
                viewModel.birthdayCaptured.removeObservers(this)
                viewModel.refreshUser()
                
                // Observe birthday validation result
                viewModel.birthdayCaptured.observe(this) { isValid ->
                    if (isValid == false) {
                        signOut()
                    } else {
                        routeToNextScreen(event.isOnBoardingComplete)
                    }
                }
            } else {
                routeToNextScreen(event.isOnBoardingComplete)
            }
        }
    }

    /**
     * Clears the session and this app's notifications before opening login, then finishes so that
     * Back does not return here.
     */
    private fun signOut() {
        DrabeLioApplication.appContext.userRepository.signOut()
        NotificationManagerCompat.from(this@ScreenResolutionActivity).cancelAll()
        LogInActivity.start(this, Route.Unknown)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun routeToNextScreen(isOnBoardingComplete: Boolean) {
        if (isOnBoardingComplete) {
            startActivity(DashboardActivity.createIntent(this))
        } else {
            // A null user is logged as guest but skips profile completion and goes on to the
            // onboarding check.
            val user = userRepository.getUserProperties()
            if (user != null && ProfileValidator.isComplete(user)) {
                AnalyticsTracker.logUserType("standard")
            } else {
                AnalyticsTracker.logUserType("guest")
            }
            if (user != null && !ProfileValidator.isComplete(user)) {
                CompleteProfileActivity.launch(this)
            } else {
                if (!onBoardingRepository.isCompleted()) {
                    startActivity(OnBoardingActivity.createIntent(this))
                } else {
                    startActivity(DashboardActivity.createIntent(this))
                }
            }
        }
        // Every branch ends here, so the chosen screen fades in and this activity leaves the back
        // stack.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }
}
