package com.seltatix.apps.stock.views.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.account.impl.OloBasketService
import app.basket.BasketSubmissionInfo
import app.basket.Deduction
import app.basket.PayInStorePaymentMethod
import app.basket.RecentOrderEvent
import app.basket.toPaymentOption
import app.databinding.FavoritedOrderBinding
import app.databinding.OrderCardBinding
import app.favorites.OrderListFragment
import app.store.AuthManager
import app.store.FavoriteOrderService
import app.store.Menu2
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.views.order.basket.BasketFragment
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import com.seltatix.apps.stock.views.profile.DashboardProfileFragment
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragment
import app.model2.CacheMode
import app.store.AppSession
import app.store.StoreManager
import com.seltatix.olosdk.Exception.StoreNotAvailableException
import app.toolkit.dialog.ToolkitDialog
import app.userprops.ImmutableUserProperties
import app.userprops.StringCodeProperty
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringValueProperty
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragment
import com.seltatix.apps.stock.views.home.order.dashboard.ReorderFragment
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivity
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import orders.OrderRecentsFragment
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.RedeemBankedRewardsFragment
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** Jobs 11-13: the dashboard shell (bottom tabs, deep links, order-cancel dialog, sign out, update check), the home tab with the loyalty data and banked-reward redemption, recent orders (reorder) and favourite orders, on the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var server: StubServer
    private val authSource = AuthManager::class.java.getDeclaredField("authSource").apply { isAccessible = true }
    private var previousAuthSource: Any? = null
    private val opened = mutableListOf<ActivityController<DashboardActivity>>()
    private val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        // The session outlives a test in this JVM: start with no basket open.
        AppSession.getInstance().clearBasket()
        // The dashboard compares this version with its own on every resume; this build is current.
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "3.4.4")
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", null)
        // Dashboards left open would keep their order lists listening to the app's broadcasts.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // The member's orders cached in the app's order store outlive this test's Application: clear them as sign-out does.
        FavoriteOrderService.getInstance().clearAll()
        previousAuthSource?.let { authSource.set(AuthManager.getInstance(), it) }
        AppSession.getInstance().clearBasket()
        server.stop()
    }

    private fun logIn() {
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
    }

    /**
     * Signs in for ordering too: AuthManager is a process singleton made by the first Application
     * of this JVM; it checks the sign-in of this test's Application, as it would in the app's one process.
     */
    private fun logInMember() {
        logIn()
        previousAuthSource = authSource.get(AuthManager.getInstance())
        authSource.set(AuthManager.getInstance(), app.userRepository)
    }

    /** Places a carry-out order of one burger (with its options) as the signed-in member, before the dashboard opens. */
    private fun placeBurgerOrder(): RecentOrder {
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 1, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
        val model = ViewModelProvider(Robolectric.buildActivity(ScreenResolutionActivity::class.java).create().get())[BasketViewModel::class.java]
        val basket = session.basket
        model.submitBasketFrom(BasketSubmissionInfo("5555550123"), listOf(toPaymentOption(PayInStorePaymentMethod, Deduction(basket.total, basket.tip))))
        idleUntil("the order") { model.eventsLiveData.value?.peekContent() is RecentOrderEvent }
        return (model.eventsLiveData.value!!.peekContent() as RecentOrderEvent).order
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { opened += it }

    private fun DashboardActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!.childFragmentManager.primaryNavigationFragment

    private fun DashboardActivity.openRedeem(banked: Float) {
        Navigation.findNavController(this, R.id.fragmentNavigationHost)
            .navigate(R.id.nav_redeem_banked_rewards, bundleOf("bankedCurrencyAmount" to banked))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun DashboardActivity.pointsShown(): String? =
        screen()?.view?.findViewById<TextView>(R.id.pointsBalanceText)?.text?.toString()?.trim()

    private fun ReorderFragment.recentOrders(): RecyclerView? =
        childFragmentManager.fragments.filterIsInstance<OrderRecentsFragment>().firstOrNull()
            ?.view?.findViewById(R.id.recyclerView)

    @Test
    fun freshLogInShowsThePointsAndReorderOpensTheRecentOrders() {
        logInMember()
        val activity = dashboard().get()

        idleUntil("the points balance") { activity.pointsShown() == "40" }
        activity.screen()!!.requireView().findViewById<android.view.View>(R.id.reorderBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reorder = activity.screen() as ReorderFragment
        idleUntil("the recent orders list") { reorder.firstRowText() != null }
    }

    @Test
    fun homeOffersCarryTheShortDescriptionOfTheRewardContentList() {
        logIn()
        val activity = dashboard().get()

        idleUntil("the offer's description") {
            activity.screen()?.view?.findViewById<RecyclerView>(R.id.offersRecyclerView)?.getChildAt(0)
                ?.findViewById<TextView>(R.id.rewardDescription)?.text?.toString() == "A dessert of your choice, on us"
        }
    }

    private fun DashboardActivity.openReorder(): ReorderFragment {
        Navigation.findNavController(this, R.id.fragmentNavigationHost).navigate(R.id.reorderFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return screen() as ReorderFragment
    }

    private fun ReorderFragment.firstOrderRow(): OrderCardBinding {
        var row: OrderCardBinding? = null
        idleUntil("the order's row") {
            row = recentOrders()?.getChildAt(0)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? OrderCardBinding }
            row != null
        }
        return row!!
    }

    private fun ReorderFragment.firstRowText(): String? =
        recentOrders()?.getChildAt(0)?.findViewById<TextView>(R.id.cardInfoTitle)?.text?.toString()

    @Test
    fun recentOrdersWithoutOrdersAskAGuestToSignUpAndAMemberToStartAnOrder() {
        val guest = dashboard().get().openReorder()
        idleUntil("the guest row") { guest.firstRowText() == app.getString(R.string.no_recent_order_not_logged_user_description_text) }

        logInMember()
        val member = dashboard().get().openReorder()
        idleUntil("the member row") { member.firstRowText() == app.getString(R.string.no_recent_order_description_text) }
    }

    @Test
    fun aNewerRemoteVersionSendsToTheForcedUpdateAndAnUnreadableOneDoesNot() {
        fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "")
        val current = dashboard()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(current.get().isFinishing)
        assertFalse(ForcedUpdateActivity::class.java.name in started())

        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "9.0.0")
        val outdated = dashboard()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(outdated.get().isFinishing)
        assertTrue(ForcedUpdateActivity::class.java.name in started())
    }

    @Test
    fun appDeepLinkOpensItsScreenAndOtherLinksAreIgnored() {
        val controller = dashboard()
        controller.get().openRedeem(5f)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/home")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().screen() is RedeemBankedRewardsFragment)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("redr://app/home")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().screen() is DashboardHomeFragment)
    }

    @Test
    fun deepLinkWithAnOpenBasketAsksToCancelTheOrderFirst() {
        val controller = dashboard()
        controller.get().openRedeem(5f)
        AppSession.getInstance().setBasket(OloBasketService("")
            .setStore(StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("redr://app/home")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().screen() is RedeemBankedRewardsFragment)
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.basketDeletePrompt), prompt.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals(app.getString(R.string.basketDeleteOrderText), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppSession.getInstance().basket)
        assertTrue(controller.get().screen() is DashboardHomeFragment)
    }

    @Test
    fun refusedRedemptionShowsTheErrorAndStays() {
        logIn()
        val activity = dashboard().get()
        activity.openRedeem(10f)
        val redeem = activity.screen() as RedeemBankedRewardsFragment

        redeem.requireView().findViewById<android.view.View>(R.id.redeemRewardsButton).performClick()

        idleUntil("the error dialog") { redeem.childFragmentManager.findFragmentByTag("ToolkitDialog") != null }
        assertTrue(activity.screen() is RedeemBankedRewardsFragment)
    }

    @Test
    fun anOrderStartAtAnUnavailableStoreIsReportedOnceByTheStoresName() {
        val activity = dashboard().get()
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val before = ShadowDialog.getShownDialogs().size

        DashboardEventHandler.handleEvent(activity, activity.navController, ErrorOrderStatus(StoreNotAvailableException(store)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(app.getString(R.string.start_order_store_unavailable_error, store.name), message)
    }

    @Test
    fun signOutFromTheDrawerLeavesTheGuestHomeWithLogIn() {
        logIn()
        val activity = dashboard().get()
        val signedInHome = activity.screen()

        activity.binding.drawerMenu.menuListener!!.onMenuItemClick(DashboardMenuItem.SignOut)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ToolkitDialog") as ToolkitDialog
        dialog.requireView().findViewById<android.view.View>(R.id.buttonPairPrimary).performClick()

        // Signed out, the dashboard opens home again for the guest.
        idleUntil("the guest home") {
            !app.userRepository.isSignedIn() && activity.screen() is DashboardHomeFragment && activity.screen() !== signedInHome
        }
        activity.screen()!!.requireView().findViewById<android.view.View>(R.id.logInBtn).performClick()
        assertEquals(LogInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(DrabeLioApplication.isLoggedIn)
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        val activity = dashboard().get()
        fun tab(id: Int): Fragment? {
            activity.bottomNavigation.findViewById<android.view.View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return activity.screen()
        }

        assertTrue(tab(R.id.nav_dashboard_order) is DashboardOrderFragment)
        assertTrue(tab(R.id.nav_dashboard_profile) is DashboardProfileFragment)
        assertTrue(tab(R.id.nav_dashboard_home) is DashboardHomeFragment)
    }

    @Test
    fun aRecentOrderIsReorderedIntoANewBasketWithItsLines() {
        logInMember()
        val placed = placeBurgerOrder()
        val activity = dashboard().get()

        activity.openReorder().firstOrderRow().actionButton.performClick()

        idleUntil("the basket") { activity.screen() is BasketFragment }
        val basket = AppSession.getInstance().basket
        assertEquals(listOf("Classic Burger"), basket.products.map { it.name })
        assertEquals(placed.subtotal, basket.subtotal, 0.001)

        // The started order's event is read once: the Order tab shows itself afterwards.
        for (tab in listOf(R.id.nav_dashboard_home, R.id.nav_dashboard_order)) {
            activity.bottomNavigation.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.screen() is DashboardOrderFragment)
    }

    @Test
    fun aFavouriteOrderIsRemovedFromTheFavourites() {
        logInMember()
        FavoriteOrderService.getInstance().saveAsFavorite("friday burger", null, placeBurgerOrder())
        val activity = dashboard().get()
        activity.binding.drawerMenu.menuListener!!.onMenuItemClick(DashboardMenuItem.FavoriteOrders)
        shadowOf(Looper.getMainLooper()).idle()
        val favourites = (activity.screen() as ReorderFragment).childFragmentManager.fragments.filterIsInstance<OrderListFragment>().first()
        fun firstRow() = favourites.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
        fun favouriteRow() = firstRow()?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FavoritedOrderBinding }
        idleUntil("the favourite's row") { favouriteRow() != null }

        firstRow()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil("the empty favourites") { firstRow() != null && favouriteRow() == null }
        assertTrue(FavoriteOrderService.getInstance().favoriteOrders(CacheMode.OriginalData).isEmpty())
    }

    @Test
    fun aBankedRewardIsRedeemedAndItsCodeShown() {
        logIn()
        val activity = dashboard().get()
        activity.openRedeem(5f)

        activity.screen()!!.requireView().findViewById<android.view.View>(R.id.redeemRewardsButton).performClick()

        idleUntil("the redemption code") { activity.screen() is ScanRedemptionResultFragment }
        val result = activity.screen()!!
        assertFalse(result.requireArguments().getString("redemptionTrackingCode").isNullOrBlank())
        val qr = result.requireView().findViewById<ImageView>(R.id.scanRedemptionResultQrCodeImageView).drawable as BitmapDrawable
        assertEquals(320, qr.bitmap.width)
    }

    @Test
    fun aBankedBalanceUnderOneDollarIsOfferedAndRedeemedWhole() {
        logIn()
        val activity = dashboard().get()
        activity.openRedeem(0.5f)
        val view = activity.screen()!!.requireView()
        assertEquals("$0.50", view.findViewById<TextView>(R.id.redeem_rewards_count_text_view).text.toString())

        view.findViewById<android.view.View>(R.id.redeemRewardsButton).performClick()

        idleUntil("the redemption code") { activity.screen() is ScanRedemptionResultFragment }
        assertEquals("$0.50", activity.screen()!!.requireArguments().getString("rewardsCount"))
    }

    @Test
    fun tappingAnOfferOpensItsDetails() {
        logInMember()
        val activity = dashboard().get()
        fun firstOffer() = activity.screen()?.view?.findViewById<RecyclerView>(R.id.offersRecyclerView)?.getChildAt(0)
        idleUntil("the member's offer") { firstOffer() != null }

        firstOffer()!!.findViewById<android.view.View>(R.id.mainContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val details = activity.screen()!!.parentFragmentManager.fragments.filterIsInstance<DineInExclusiveDialog>().single()
        assertEquals("Free Dessert", details.requireView().findViewById<TextView>(R.id.offerTitle).text.toString())
    }

    @Test
    fun aNewMembersHomeShowsTheLimitedPromotionsProgress() {
        app.userRepository.signUp(ImmutableUserProperties(StringCodeProperty("Sam"), StringValueProperty("Lee"),
            StringLabelProperty("sam.lee@example.com"), StringKeyProperty("Secret123!"), StringNameProperty("2065550199")))
        val activity = dashboard().get()
        fun steps() = activity.screen()?.view?.findViewById<RecyclerView>(R.id.promotionProgressRecyclerView)?.adapter?.itemCount

        // The loyalty stand-in's limited promotion: 3 visits, none made yet.
        idleUntil("the promotion's progress") { steps() == 3 }
        assertEquals(android.view.View.VISIBLE, activity.screen()!!.requireView().findViewById<android.view.View>(R.id.limitedPromotionsContainer).visibility)
    }

    @Test
    fun orderAgainFillsANewBasketWithTheOrdersLines() {
        logInMember()
        val placed = placeBurgerOrder()
        val activity = dashboard().get()

        activity.openReorder().firstOrderRow().orderAgainButton.performClick()

        idleUntil("the basket") { activity.screen() is BasketFragment }
        assertEquals(listOf("Classic Burger"), AppSession.getInstance().basket.products.map { it.name })
        assertEquals(placed.subtotal, AppSession.getInstance().basket.subtotal, 0.001)
    }

    @Test
    fun anOrdersDetailStaysOnTheOrderAfterAReorderFromTheList() {
        logInMember()
        val placed = placeBurgerOrder()
        val activity = dashboard().get()
        activity.openReorder().firstOrderRow().actionButton.performClick()
        idleUntil("the basket") { activity.screen() is BasketFragment }

        activity.navController.navigate(R.id.nav_recent_order_details, bundleOf("recentOrderId" to placed.orderId, "returnHome" to true))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.screen() is OrderDetailFragment)
        // The order's ready time, e.g. "Picked up today at 5:30 PM".
        val readyAt = activity.screen()!!.requireView().findViewById<TextView>(R.id.orderSubtitle).text.toString()
        assertTrue(readyAt, Regex(" at \\d{1,2}:\\d{2} [AP]M$").containsMatchIn(readyAt))
    }
}
