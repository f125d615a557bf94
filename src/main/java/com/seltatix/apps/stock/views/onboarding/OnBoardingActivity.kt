/*
 * Runs the onboarding screen, a pager of intro pages whose buttons lead to log-in, sign-up or the
 * dashboard, and records completion in OnBoardingRepository when the user leaves through any of
 * them. onCreate inflates the layout, hooks up insets and registers a local receiver that closes
 * the screen on "finish_onboarding". It then builds the pager and starts observing screen state,
 * so the observer exists before onResume triggers the first load. If a loaded state is not up to
 * date, the user is sent to the forced-update screen. The skip button's label and action both
 * depend on whether the pager is on its last page.
 */
package com.seltatix.apps.stock.views.onboarding

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.auth.method.Route
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivity
import com.seltatix.apps.stock.views.resolver.ScreenResolutionViewModel
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import app.databinding.OnboardingBinding
import app.toolkit.dialog.ToolkitDialog
import app.order3.AppHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui3.ActivityUtils
import app.ui.SelectionState

class OnBoardingActivity : BaseOnboardingActivity() {

    @Inject
    lateinit var onBoardingRepository: OnBoardingRepository

    companion object {
        /**
         * Derived from the Page enum, so with three pages this is 2; the skip label and the skip
         * action both compare the current item against it.
         */
        private val lastPageIndex = OnBoardingPagerAdapter.Page.values().size - 1

        fun createIntent(context: Context): Intent {
            return Intent(context, OnBoardingActivity::class.java)
        }
    }

    private lateinit var binding: OnboardingBinding
    private lateinit var adapter: OnBoardingPagerAdapter
    private val viewModel: ScreenResolutionViewModel by viewModels()

    // Closes this screen when another screen signals that onboarding is over
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "finish_onboarding") {
                finish()
            }
        }
    }

    /**
     * The override copies the incoming configuration with only the font scale pinned to 1.0. It is
     * applied before super.attachBaseContext, so resources are first built with it.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Ensure the system font scale does not affect the layout
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupInsets()
        // LocalBroadcastManager delivers only in-process broadcasts; onDestroy pairs this with the
        // unregister call.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, IntentFilter("finish_onboarding"))
        setupViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The coroutine is tied to the activity's lifecycleScope, so it is cancelled on destroy
        // but not on pause. A pause and resume within three seconds therefore starts a second
        // delayed load.
        lifecycleScope.launch {
            delay(3000)
            viewModel.loadScreenState()
        }
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyWindowInsets(view, insets)
        }
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Only the bottom padding is replaced by the system bars' bottom inset, so with a 48px
     * navigation bar the bottom padding becomes 48 and the other sides keep their values. The
     * insets are returned unconsumed.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
        return insets
    }

    private fun setupViewPager() {
        adapter = OnBoardingPagerAdapter(this)

        binding.viewPager.adapter = adapter
        binding.pagerControls.attachViewPager(
            binding.viewPager,
            SelectionState.FilledState,
            true
        )

        // Connectivity is checked once, at setup; the dialog only informs the user and the pager
        // stays usable.
        if (!AppHelper.isNetworkAvailable(this)) {
            showToolkitDialog()
        }
        binding.loginButton.setOnClickListener { onLoginClick(this, it) }
        binding.signUpButton.setOnClickListener { onSignUpClick(this, it) }

        binding.skipButton.paint.isUnderlineText = true
        binding.skipButton.setOnClickListener { onSkipClick(binding, this, it) }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three pages, reaching index 2 changes the label to "continue as guest",
                // matching onSkipClick's switch to the dashboard.
                binding.skipButton.text = if (position == lastPageIndex) {
                    getString(R.string.onboarding_continue_as_guest)
                } else {
                    getString(R.string.onboarding_skip_ahead)
                }
            }
        })

        observeResolution()
    }

    private fun onLoginClick(activity: OnBoardingActivity, view: View) {
        activity.navigateToLogin()
    }

    private fun onSignUpClick(activity: OnBoardingActivity, view: View) {
        activity.navigateToSignUp()
    }

    private fun onSkipClick(
        binding: OnboardingBinding,
        activity: OnBoardingActivity,
        view: View
    ) {
        // On the last page, skipping leaves for the dashboard and marks onboarding complete; on
        // any earlier page it only advances one page.
        if (binding.viewPager.currentItem == lastPageIndex) {
            activity.navigateToDashboard()
        } else {
            activity.goToNextPage()
        }
    }

    private fun observeResolution() {
        // The observer is bound to this activity's lifecycle and acts only on a state whose
        // isUpToDate is false; up-to-date states are ignored.
        viewModel.screenStateData.observe(this) {
            if (!it.isUpToDate) {
                startActivity(ForcedUpdateActivity.createIntent(this, false))
                finish()
            }
        }
    }

    private fun showToolkitDialog() {
        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(R.string.no_connection_dialog_header),
                titleText = getString(R.string.no_connection_dialog_title),
                messageText = getString(R.string.no_connection_dialog_message)
            ),
            ToolkitDialog.Actions()
        )
    }

    /**
     * This is the only exit that also finishes the activity. Log-in and sign-up leave this screen
     * in place until the finish broadcast arrives or the user backs out.
     */
    fun navigateToDashboard() {
        ActivityUtils.launchActivity(this@OnBoardingActivity, DashboardActivity::class.java)
        onBoardingRepository.markCompleted()
        finish()
    }

    fun navigateToLogin() {
        AnalyticsTracker.logInitiateLogin()
        ActivityUtils.startIntent(this, LogInActivity.createIntent(this, Route.OnBoarding))
        onBoardingRepository.markCompleted()
    }

    fun navigateToSignUp() {
        AnalyticsTracker.logInitiateSignup()
        startActivity(SignUpActivity.createIntent(this, Route.OnBoarding))
        onBoardingRepository.markCompleted()
    }

    fun goToNextPage() {
        // The logged index is the page being left, read before the move. Because onSkipClick calls
        // this only below lastPageIndex, currentItem + 1 stays in range.
        AnalyticsTracker.logOnboarding(binding.viewPager.currentItem)
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }
}
