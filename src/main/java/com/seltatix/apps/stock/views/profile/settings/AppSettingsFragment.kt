/*
 * Builds the app settings screen as a list of profile rows and reacts to their toggles. Logged-in
 * users get email and push rows; everyone gets a privacy header and a location row. Toggles either
 * write a user property through the view model or open the system app settings screen, and the
 * email and location toggles also log analytics. The adapter made by the base class is kept so
 * that resume and user updates can redraw every row. The view model's loading state shows or hides
 * a blocking dialog.
 */
package com.seltatix.apps.stock.views.profile.settings

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import app.decoration.SpacingItemDecoration
import com.seltatix.stock.core.push.PushNotificationRepository
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import intents.SettingsIntents
import javax.inject.Inject
import app.dialog.LottieLoadingDialog
import logging.Logger
import app.ui5.NotificationUtils
import app.ids2.ProfileAdapter
import app.ids2.ProfileItem
import profile.settings.di.HiltSettingsFragment
import app.settings.EmailSettingItem
import app.settings.LocationSettingItem
import app.settings.PushSettingItem
import app.settings.TextItem
import app.drabelio.model.UserProfile
import app.userprops.BooleanStateProperty
import app.userprops.BooleanSwitchProperty
import app.userprops.ImmutableUserProperties

class AppSettingsFragment : HiltSettingsFragment() {

    private val viewModel by viewModels<AppProfileViewModel>()

    @Inject
    lateinit var pushNotificationRepository : PushNotificationRepository

    /**
     * Set only in createProfileAdapter. It must be assigned before onResume or the user observer
     * runs, or the lateinit access throws.
     */
    private lateinit var profileAdapter: ProfileAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The system notification permission can change while the app is away, for example after
        // openSettingsScreen, so every row is redrawn on each resume.
        pushNotificationRepository.checkNotificationsState()
        profileAdapter.notifyDataSetChanged()
    }

    /**
     * Read fresh on each access rather than cached, so it reflects the current system permission.
     */
    private val isPushEnabled: Boolean
        get() = NotificationUtils.areNotificationsEnabled(DrabeLioApplication.appContext)


    /**
     * Location is not stored here. Both on and off open the system settings, and only the
     * analytics event differs.
     */
    private fun changeLocationSettings(selected: Boolean) {
        if (selected) {
            AnalyticsTracker.logOptInLocation()
        } else {
            AnalyticsTracker.logOptOutLocation()
        }
        openSettingsScreen(activity)
    }

    private fun changePromoEmailSettings(selected: Boolean) {
        when (selected) {
            true -> AnalyticsTracker.getInstance().logOptInEmail()
            false -> AnalyticsTracker.getInstance().logOptOutEmail()
        }
        // The email choice is saved through the view model as a switch property, so its result
        // depends on that call succeeding.
        viewModel.updateUserProperties(ImmutableUserProperties(BooleanSwitchProperty(selected)))
    }

    /**
     * The selected value is dropped when the permission is missing, because the row's state then
     * depends on the system setting.
     */
    private fun changePushNotificationSettings(selected: Boolean) {
        // Without system permission for notifications, send the user to the device settings instead
        if (!isPushEnabled) {
            openSettingsScreen(requireActivity())
        } else {
            viewModel.updateUserProperties(ImmutableUserProperties(BooleanStateProperty(selected)))
        }
    }

    fun showLoading() {
        LottieLoadingDialog.showLoading(
             activity,
            ""
        )
    }

    fun hideLoading() {
        LottieLoadingDialog.dismissLoading()
    }

    private fun openSettingsScreen(context: Activity?) {
        // A null activity, such as when the fragment is detached, makes this a no-op.
        context?.let { it.startActivity(SettingsIntents.instance.appSettingsIntent(it)) }
    }

    /**
     * Keeps the adapter built by the base class so later code can call notifyDataSetChanged on it.
     */
    override fun createProfileAdapter(createProfileItemsList: List<ProfileItem>): ProfileAdapter {
        profileAdapter = super.createProfileAdapter(createProfileItemsList)
        return profileAdapter
    }

    override fun getProfileItems(): MutableList<ProfileItem> {
        val items = mutableListOf<ProfileItem>()
        // A logged-out user sees only the privacy header and the location row.
        if (DrabeLioApplication.isLoggedIn) {
            // The lambda reads the view model's current value on each call, so rows see the newest
            // user after a redraw. It yields null before a user is loaded.
            val userLiveData: () -> UserProfile? = { viewModel.optionalUser.value?.data }
            items.add(TextItem(R.string.notification_prefs_device_settings))
            items.add(
                EmailSettingItem(userLiveData) { isEnable ->
                    changePromoEmailSettings(isEnable)
                }
            )
            items.add(
                PushSettingItem(userLiveData) { isEnable ->
                    changePushNotificationSettings(isEnable)
                }
            )
        }
        items.add(TextItem(R.string.privacy_settings_header))
        items.add(
            LocationSettingItem { locationRequested ->
                changeLocationSettings(
                    locationRequested
                )
            }
        )
        return items
    }

    override fun setupRecyclerView(recycler: RecyclerView) {
        recycler.addItemDecoration(
            SpacingItemDecoration(
                verticalSpacing = resources.getDimensionPixelSize(R.dimen.settings_bottom_margin)
            )
        )
        recycler.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.bg_color)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper observes this fragment's lifecycle to apply the title, the back icon and the
        // hidden bottom bar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withTitle(getString(R.string.app_settings_settings_screen_title))
                    withBackNavIcon(getString(R.string.navigate_back_element_ada))
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows pull user data through the lambda above, so each emission, null included, redraws
        // the whole list.
        viewModel.optionalUser.observe(viewLifecycleOwner) {
            Logger.log.log("notifyDataSetChanged($it)")
            profileAdapter.notifyDataSetChanged()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            Logger.log.log("isLoading.observe isLoading = $it")
            // Shows or hides the dialog on each emission.
            if (it) showLoading() else hideLoading()
        }
    }
}
