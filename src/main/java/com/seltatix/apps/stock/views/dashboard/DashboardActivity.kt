/*
 * Runs the main dashboard screen. It connects the navigation host to the bottom bar and a
 * full-width side drawer, and it rebuilds the toolbar, status bar and bottom bar each time a
 * screen passes a DashboardConfig to updateState. Observers on several view models keep the drawer
 * user, the inbox badge, the forced-update redirect and the order-start loading dialog up to date.
 * Deep links that arrive through onNewIntent go to the navigation graph, and an open basket makes
 * the user confirm cancelling the order first. onCreate must run first because it assigns
 * navController, and every later method uses it. When the signed-in user changes, the device
 * notification setting is copied into the user's profile answers.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.push.PushPreferences
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragment
import com.seltatix.apps.stock.views.home.order.dashboard.HomePage
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.profile.DashboardProfileFragment
import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesActivity
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivity
import com.seltatix.apps.stock.widgets.AppDrawerMenuView
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import com.seltatix.stock.core.push.PushNotificationRepository
import com.seltatix.stock.ui.dashboard.DashboardConfig
import app.auth.method.Route
import app.order3.AppHelper
import app.order3.WebLinks
import databinding.ActivityDashboardBinding
import app.ui3.ActivityUtils
import app.ui3.setVisible
import host.DashboardHost
import galberia.GalberiaMessage as Message
import kotlinx.coroutines.launch
import app.dialog.LottieLoadingDialog
import logging.Logger
import navigation.GlobalDirections
import app.order4.AndroidOrderCancelView
import app.order4.OrderCancelPresenter
import app.order4.OrderCancelView
import app.payment4.PaymentController
import app.drabelio.request.ProfileFieldAnswers
import profile.answers.ProfileFieldViewModel
import app.userprops.BooleanStateProperty
import app.userprops.ImmutableUserProperties
import orders.OrderRecentsFragment
import app.store.AppSession
import app.toolkit.dialog.ToolkitDialog
import app.drabelio.model.UserProfile
import app.ui5.NotificationUtils
import app.ui5.SocialLinks

/**
 * Lifecycle pairing matters here: the order-cancel presenter sees its view only between onStart
 * and onStop, and the payment controller is attached from onCreate until onDestroy.
 */
class DashboardActivity : DashboardActivityBase(),
    DashboardHost,
    DashboardHomeFragment.NavigationListener,
    OrderRecentsFragment.NavigationListener,
    DashboardProfileFragment.NavigationListener,
    DashboardToolbar.ToolbarListener,
    DashboardBottomBar.BottomNavListener,
    DineInExclusiveDialog.DineInNavigationListener,
    TenDollarCelebrationDialog.TenDollarNavigationListener {

    /**
     * Assigned on the first line after super.onCreate, so every view access in this class depends
     * on onCreate having run.
     */
    lateinit var binding: ActivityDashboardBinding
    /**
     * Assigned in setupBottomNavigation; selectProfileTab, selectOrderTab and onStartOrder throw
     * if they are called earlier, which isBottomNavigationInitialized lets callers check.
     */
    lateinit var bottomNavigation: BottomNavigationView
    private val basketViewModel: BasketViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()
    private val dashboardOrderStarterViewModel: StartOrderViewModel by viewModels()
    private val appLoyaltyViewModel: AppLoyaltyViewModel by viewModels()
    private val appProfileViewModel: AppProfileViewModel by viewModels()
    /**
     * Assigned only in onUserChanged, and only for a DrabeLioUser that carries answers;
     * updateGalberiaNotifications replaces it with an edited copy.
     */
    private lateinit var profileFieldAnswers: ProfileFieldAnswers
    /**
     * These lateinit properties are never assigned in this class, so they must be set before
     * onCreate reaches googlePayClient.attachActivity and before onResume or a user update reads
     * them.
     */
    lateinit var pushNotificationRepository: PushNotificationRepository
    lateinit var googlePayClient: PaymentController
    lateinit var pushNotificationSettingsRepository: PushPreferences

    private lateinit var orderCancelView: OrderCancelView
    /**
     * Created with the activity; the view it drives is built in onCreate and attached or detached
     * in onStart and onStop.
     */
    private val orderCancelPresenter = OrderCancelPresenter()

    val handledKeys = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 28 and above, content never extends into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }
        // These flags let content draw behind the status bar, and updateState colours
        // statusBarView to fill that strip.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // This must come before setupBottomNavigation and AndroidOrderCancelView, because both use
        // navController.
        navController = Navigation.findNavController(this, R.id.fragmentNavigationHost)
        dashboardViewModel.userLiveData.observe(this, Observer { onUserChanged(it) })
        setupBottomNavigation()
        setupDrawer()
        appLoyaltyViewModel.loyaltyData.observe(this, Observer {
            // The badge counts only unread user-specific messages, and null data gives 0. For
            // example, 3 messages of which 2 are user-specific and one of those has readAt set
            // give a badge of 1.
            val numUserSpecificMessages =
                it.data?.messages?.count { isUserSpecificItem(it) } ?: 0
            binding.drawerMenu.setInboxBadge(numUserSpecificMessages)
        })
        // When an update is required, the non-dismissable update screen starts and this activity
        // finishes, so Back cannot return to the dashboard.
        dashboardViewModel.updateRequiredLiveData.observe(this, Observer { requiresUpdate ->
            if (requiresUpdate) {
                startActivity(
                    ForcedUpdateActivity.createIntent(
                        this,
                        isDismissable = false
                    )
                )
                finish()
            }

        })

        // The emitted value is ignored; updateLoadingDialog reads loading.value again itself.
        dashboardOrderStarterViewModel.loading.observe(this, Observer {
            updateLoadingDialog()
        })
        dashboardOrderStarterViewModel.events.observe(this, Observer {
            // Error events are logged with their throwable, and every other event is logged at
            // info level.
            when (val event = it.data) {
                is ErrorOrderStatus -> {
                    Logger.log.error(event.throwable, "OrderStarter error = %s", event)
                }

                else -> Logger.log.info("OrderStarter event = $event")
            }

        })
        // Built once navController exists; the presenter only receives this view in onStart.
        orderCancelView = AndroidOrderCancelView(this, navController, orderCancelPresenter)
        // Paired with detachActivity in onDestroy.
        googlePayClient.attachActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        googlePayClient.detachActivity(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the payment controller after the base class has handled it.
        googlePayClient.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Both checks run on every resume, so changes made while the app was in the background,
        // such as in system settings, are picked up.
        pushNotificationRepository.checkNotificationsState()
        dashboardViewModel.checkForUpdate()
        // While offline, each resume shows an informational dialog whose only control is the close
        // button.
        if (!AppHelper.isNetworkAvailable(this)) {
            ToolkitDialog.show(
                supportFragmentManager,
                ToolkitDialog.DialogArguments(
                    headerText = getString(R.string.no_connection_dialog_header),
                    titleText = getString(R.string.no_connection_dialog_title),
                    messageText = getString(R.string.no_connection_dialog_message),
                    showCloseButton = true
                ),
                ToolkitDialog.Actions()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds its view only while the activity is visible; onStop detaches it.
        orderCancelPresenter.attachView(orderCancelView)
    }

    override fun onStop() {
        super.onStop()
        orderCancelPresenter.detachView()
    }

    private fun isDeepLink(value: Intent): Boolean {
        val uri = value.data
        // Only the "redr" scheme with host "app" qualifies; an intent with no data fails the safe
        // call and returns false.
        return uri?.scheme == "redr" && uri.host == "app"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only app deep links are routed to the navigation graph.
        if (intent == null || !isDeepLink(intent)) {
            return
        }

        // With a basket open, navigation waits for the cancel confirmation. The callback clears
        // the session, pops back to home while keeping home, and then handles the link. If the
        // user declines, the link is dropped.
        if (basketViewModel.hasBasket()) {
            Logger.log.info("onNewIntent() deeplink handled after order cancelation")
            orderCancelView.showCancelDialog {
                AppSession.getInstance().clear()
                navController.popBackStack(R.id.nav_dashboard_home, false)
                navController.handleDeepLink(intent)
                Logger.log.info("onNewIntent() deeplink handled after order cancelation")
            }
        } else {
            Logger.log.info("onNewIntent() deeplink handled")
            navController.handleDeepLink(intent)
        }
    }

    private fun setupDrawer() {
        setupToolbar()
        binding.drawerMenu.apply {
            // The drawer is as wide as the screen in pixels, so it covers the whole window when
            // open.
            layoutParams.width = this@DashboardActivity.resources.displayMetrics.widthPixels
            menuListener = DrawerItemClickListener()
            // The current user value may still be null here; onUserChanged updates the drawer when
            // the observer delivers.
            setUser(dashboardViewModel.userLiveData.value)
        }
    }

    private fun showSignOutDialog() {
        // The drawer is opened so it stays behind the dialog. Confirming closes it, cancels all of
        // this app's notifications and signs out in a coroutine that is cancelled with the
        // activity. Cancelling does nothing.
        openDrawer()
        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(R.string.log_out_confirmation_dialog_title_text),
                messageText = getString(R.string.log_out_confirmation_dialog_text),
                primaryCtaText = getString(R.string.log_out_confirmation_dialog_confirmation_button_text),
                secondaryCtaText = getString(R.string.log_out_confirmation_dialog_cancel_button_text)
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    closeDrawer()
                    NotificationManagerCompat.from(this).cancelAll()
                    lifecycleScope.launch {
                        DrabeLioApplication.appContext.userRepository.signOut()
                    }
                }
            )
        )

    }

    /**
     * Each item closes the drawer first, so the closeDrawer calls inside branches repeat it;
     * SignOut reopens the drawer through showSignOutDialog. Items that are not listed do nothing.
     */
    private inner class DrawerItemClickListener : AppDrawerMenuView.MenuListener {
        override fun onMenuItemClick(navigationBarItem: DashboardMenuItem) {
            Logger.log.info("DrawerItemClickListener::onMenuItemClick - $navigationBarItem")
            closeDrawer()
            when (navigationBarItem) {
                DashboardMenuItem.CloseMenu -> closeDrawer()
                DashboardMenuItem.LogIn -> {
                    closeDrawer()
                    LogInActivity.start(this@DashboardActivity, Route.Drawer)
                }

                DashboardMenuItem.SignOut -> showSignOutDialog()
                DashboardMenuItem.SignUp -> {
                    closeDrawer()
                    SignUpActivity.start(this@DashboardActivity, Route.Drawer)
                }

                DashboardMenuItem.Settings -> navController.navigate(GlobalDirections.settings())

                DashboardMenuItem.Facebook -> openFacebook()
                DashboardMenuItem.Twitter -> openTwitter()
                DashboardMenuItem.Instagram -> openInstagram()
                DashboardMenuItem.Inbox -> navController.navigate(GlobalDirections.inbox())
                DashboardMenuItem.ManagePayments -> navController.navigate(GlobalDirections.managePaymentMethods())
                DashboardMenuItem.ManageAddresses -> ActivityUtils.launchActivity(this@DashboardActivity, ManageAddressesActivity::class.java)

                DashboardMenuItem.TermsAndConditions -> WebLinks.openTerms(this@DashboardActivity)
                DashboardMenuItem.Faq -> WebLinks.openFaqs(this@DashboardActivity)
                DashboardMenuItem.HelpAndSupport -> WebLinks.openContactUs(this@DashboardActivity)
                DashboardMenuItem.WebSite -> WebLinks.openWebsite(this@DashboardActivity)
                DashboardMenuItem.GiftCards -> WebLinks.openGiftCards(this@DashboardActivity)
                // WhatsNew opens the same website link as WebSite.
                DashboardMenuItem.WhatsNew -> WebLinks.openWebsite(this@DashboardActivity)

                DashboardMenuItem.Offers -> navController.navigate(GlobalDirections.dashboardHome())
                // RecentOrders and FavoriteOrders share the reorder destination and differ only in
                // the page argument.
                DashboardMenuItem.RecentOrders -> navController.navigate(GlobalDirections.dashboardReorder().setPage(
                    HomePage.RecentOrders))

                DashboardMenuItem.FavoriteOrders -> navController.navigate(GlobalDirections.dashboardReorder().setPage(
                    HomePage.FavoriteOrders))

                // EditProfile switches the bottom tab instead of pushing a destination.
                DashboardMenuItem.EditProfile -> selectProfileTab()

                else -> Unit
            }
        }
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun setupToolbar() {
        binding.toolbarContainer.toolbar.apply {
            setCollapseContentDescription(R.string.common_view_info_accessibility_hamburger_navigation_collapsed)
            setNavigationIcon(R.drawable.ic_menu)
            setNavigationOnClickListener {
                onNavigationClick()
            }
        }
    }

    private fun onNavigationClick() {
        openDrawer()
    }

    private fun setupBottomNavigation() {
        bottomNavigation = binding.dashboardBottomNavigationBar
        // navTargets maps nested destinations onto a tab id so that a tab stays checked. An id
        // missing from the map uses its own id, and if the menu has no matching item, findItem
        // returns null and nothing changes.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }
        binding.dashboardBottomNavigationBar.setupWithNavController(navController)
        // A null tint list keeps the icons' own drawable colours instead of a selection tint.
        binding.dashboardBottomNavigationBar.itemIconTintList = null
    }

    fun isBottomNavigationInitialized(): Boolean = ::bottomNavigation.isInitialized

    fun selectProfileTab() {
        bottomNavigation.selectedItemId = R.id.nav_dashboard_profile
    }

    fun selectOrderTab() {
        bottomNavigation.selectedItemId = R.id.nav_dashboard_order
    }

    /**
     * Identical to selectOrderTab; navigateToStartOrder delegates here as well.
     */
    override fun onStartOrder() {
        bottomNavigation.selectedItemId = R.id.nav_dashboard_order

    }

    override fun navigateToStartOrder() {
        onStartOrder()
    }

    private fun onDestinationChanged(destination: NavDestination) {
        val navigationDestinationId = navTargets[destination.id] ?: destination.id
        val menuItem = binding.dashboardBottomNavigationBar.menu.findItem(navigationDestinationId)
        menuItem?.isChecked = true
    }

    /**
     * Each call reapplies every part of the config; branches ending in else leave the state from
     * the previous call unchanged.
     */
    override fun updateState(dashboardConfig: DashboardConfig) {
        Logger.log.info("updateState($dashboardConfig) ${navController.currentDestination}")
        // An empty title config shows the logo, and a text config hides it and sets the title and
        // subtitle.
        when (val config = dashboardConfig.titleConfig) {
            is DashboardConfig.TitleConfig.TitleConfigEmpty -> setLogoVisible(true)
            is DashboardConfig.TitleConfig.Text -> {
                setLogoVisible(false)
                setTitle(config.title)
                setSubTitle(config.subTitle)
            }
        }
        when (dashboardConfig.navIconConfig.navIconType) {
            // DRAWER reruns setupToolbar, which restores the menu icon and its drawer-opening
            // listener after an earlier close or back config.
            DashboardConfig.NavIconType.DRAWER -> setupToolbar()
            DashboardConfig.NavIconType.CLOSE ->
                setCloseNavigation(dashboardConfig.navIconConfig.returnHome)

            DashboardConfig.NavIconType.BACK -> setBackNavigation(R.drawable.ic_back)
            else -> Unit
        }

        when (dashboardConfig.statusBarConfig) {
            DashboardConfig.StatusBarStyle.Light -> {
                // Setting isAppearanceLightStatusBars to true gives dark status icons that stay
                // readable on the white bar; the dark style reverses this.
                window.statusBarColor = Color.WHITE
                binding.statusBarView.setBackgroundColor(Color.WHITE)
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            }

            DashboardConfig.StatusBarStyle.Dark -> {
                window.statusBarColor = Color.BLACK
                binding.statusBarView.setBackgroundColor(Color.BLACK)
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            }

            else -> Unit
        }

        setVisible(binding.dashboardBottomNavigationBar, dashboardConfig.hasBottomBar)
        setVisible(binding.toolbarContainer.rootLayout, dashboardConfig.hasToolbar)
        setVisible(binding.toolbarContainer.closeBtn, dashboardConfig.hasCloseButton)

        setVisible(binding.toolbarContainer.appToolbarCartActionButton, dashboardConfig.hasCartIcon)
        // The badge first follows hasCartIcon and is then hidden again below when the count is
        // zero.
        setVisible(binding.toolbarContainer.appToolbarCartProductsBadge, dashboardConfig.hasCartIcon)
        if (dashboardConfig.hasCartIcon) {
            val basket = AppSession.getInstance().basket
            // The count sums quantities, not product lines: lines with quantities 2 and 3 show
            // "5". A null basket gives 0, which hides the badge.
            val itemCount = basket?.products?.map { it.quantity }
                ?.fold(0) { sum, quantity -> sum + quantity } ?: 0

            setVisible(binding.toolbarContainer.appToolbarCartProductsBadge, itemCount > 0)
            binding.toolbarContainer.appToolbarCartProductsBadge.text = itemCount.toString()
            binding.toolbarContainer.appToolbarCartActionButton.setOnClickListener {
                onBasketClick()
            }
        }

        if (dashboardConfig.hasClickableLogo) {
            binding.toolbarContainer.drabelioLogo.setOnClickListener {
                dashboardConfig.onLogoClicked()
            }
        } else {
            // Clearing the listener stops a handler from an earlier config from staying on the
            // logo.
            binding.toolbarContainer.drabelioLogo.setOnClickListener(null)
        }
    }

    private fun openFacebook() {
        // Page and user ids come from string resources and are passed to SocialLinks unchanged.
        val pageId = resources.getString(R.string.facebookPageId)
        val pageUrl = resources.getString(R.string.facebookPageUrl)
        SocialLinks.openFacebook(this, pageId, pageUrl)
    }

    private fun openInstagram() {
        val userId = resources.getString(R.string.instagramPageId)
        SocialLinks.openInstagram(this, userId)
    }

    private fun openTwitter() {
        SocialLinks.openTwitter(this, getString(R.string.twitterPageId))
    }

    private fun onBasketClick() {
        navController.navigate(GlobalDirections.openBasket())
    }

    private fun updateLoadingDialog() {
        // True shows the dialog; false or a null value dismisses it.
        if (dashboardOrderStarterViewModel.loading.value == true) {
            LottieLoadingDialog.showLoading(this, "")
        } else {
            LottieLoadingDialog.dismissLoading()
        }
    }

    private fun updateGalberiaNotifications(newStatus: String) {
        Logger.log.info("updateGalberiaNotificationValues($newStatus)")
        // answer7 and answer8 both receive the same "true" or "false" string. profileFieldAnswers
        // must already be initialised, which the caller checks.
        profileFieldAnswers = profileFieldAnswers.copy(
            answer7 = newStatus,
            answer8 = newStatus
        )
        // toBoolean returns true only for "true", ignoring case; any other text becomes false.
        val currentPushEnabled: Boolean = newStatus.toBoolean()
        appProfileViewModel.updateUserProperties(
            ImmutableUserProperties(
                BooleanStateProperty(currentPushEnabled),
                ProfileFieldViewModel(
                    profileFieldAnswers
                )
            )
        )
    }

    private fun onUserChanged(user: UserProfile?) {
        binding.drawerMenu.setUser(user)

        // Without a basket, a user change sends the dashboard back to the home screen.
        val isBasketEmpty = AppSession.getInstance().basket == null
        val hasUserChanged = dashboardViewModel.userChangedLiveData.value == true
        // A user change navigates home only when there is no basket and userChangedLiveData
        // currently reads true.
        if (isBasketEmpty && hasUserChanged) {
            navController.navigate(GlobalDirections.dashboardHome())
        }

        if (user is DrabeLioUser) {
            user.profileFieldAnswers?.let { profileFieldAnswers = it }
            val currentDeviceStatus = NotificationUtils.areNotificationsEnabled(applicationContext)

            // profileFieldAnswers is lateinit and is only assigned above when the user carries
            // answers, so this check keeps updateGalberiaNotifications from reading it
            // uninitialised; a mismatch with no answers is left for a later user update.
            if (::profileFieldAnswers.isInitialized && (pushNotificationSettingsRepository.pushNotificationStatus != currentDeviceStatus)) {
                // Both branches store the device status and set the flag, but only a flag that is
                // already non-empty sends the change to the profile. For example, with stored
                // false, device true and an empty flag, the first pass records true and sends
                // nothing; a later switch to false is then sent.
                if (pushNotificationSettingsRepository.hasBeenUpdatedBefore.isNotEmpty()) {
                    updateGalberiaNotifications(currentDeviceStatus.toString())

                    // for the next change in push notifications
                    pushNotificationSettingsRepository.pushNotificationStatus = currentDeviceStatus
                    pushNotificationSettingsRepository.hasBeenUpdatedBefore = "yes"
                } else {
                    pushNotificationSettingsRepository.pushNotificationStatus = currentDeviceStatus
                    // for the next change in push notifications
                    pushNotificationSettingsRepository.hasBeenUpdatedBefore = "yes"
                }
            }
        }
    }

    /**
     * A message counts as unread when readAt is null or blank.
     */
    private fun isUserSpecificItem(message: Message): Boolean =
        message.messageType == Message.MessageType.UserSpecific && message.readAt.isNullOrBlank()

    companion object {
        // From checkout, the flags clear the existing task so the dashboard starts as the only
        // activity; any other caller gets default flags.
        @JvmStatic
        fun createIntent(context: Context, isFromCheckoutScreen: Boolean = false): Intent =
            Intent(context, DashboardActivity::class.java).apply {
                if (isFromCheckoutScreen) {
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
    }
}
