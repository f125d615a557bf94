package app.ordering.schedule

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.account.impl.OloBasketService
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import com.seltatix.apps.stock.views.change.ChangeTimeFragment
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.basket.BasketFragment
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment
import com.seltatix.apps.stock.views.order.product.ProductDetailsFragment
import java.text.SimpleDateFormat
import navigation.GlobalDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The schedule dialog of the basket's time (ChangeTimeFragment): it offers the store's days, and a later day chosen there lists that day's times. */
@RunWith(RobolectricTestRunner::class)
class ScheduleDialogFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Spinners report a selection once laid out with their items, as on a device (not at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        server = StubServer.start(8480)
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "3.4.4")
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        val burger = Menu2.getInstance().allProducts(store).first { it.name == "Classic Burger" }
        val options = Menu2.getInstance().getModifierCategories(burger, CacheMode.OriginalData, false).flatMap { it.modifiers }
        val session = AppSession.getInstance()
        session.setBasket(OloBasketService("").setStore(store))
        session.addProduct(burger, 1, options.filter { it.name in setOf("Medium", "Side salad") }.map { ProductModifierSelected(it, 1) }, "", "")
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", null)
        AppSession.getInstance().clearBasket()
        server.stop()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            // Advances the clock too, so the dialog's window lays out (and its spinners report).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aLaterDayChosenListsThatDaysTimes() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(GlobalDirections.openBasket())
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate(R.id.action_nav_basket_to_nav_change_time)
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!
        val dialog = host.childFragmentManager.fragments.last() as DialogFragment
        assertEquals(ChangeTimeFragment::class.java, dialog.javaClass)
        val view = dialog.requireView()
        val days = view.findViewById<Spinner>(R.id.daySpinner)
        val times = view.findViewById<Spinner>(R.id.timeSpinner)
        idleUntil("the store's days and times") { (days.adapter?.count ?: 0) > 1 && (times.adapter?.count ?: 0) > 0 }

        view.findViewById<View>(R.id.time_selection_later_container).performClick()
        val secondDay = days.adapter.getItem(1) as LocalDate
        days.setSelection(1)
        idleUntil("the second day's times") {
            times.adapter.count > 2 && (times.adapter.getItem(0) as Date).toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == secondDay
        }
        // The second day's times run from its opening (the stand-in's store is open all day) every 15 minutes.
        assertEquals(secondDay.atStartOfDay(ZoneId.systemDefault()).toInstant(), (times.adapter.getItem(0) as Date).toInstant())
        assertEquals(15 * 60_000L, (times.adapter.getItem(1) as Date).time - (times.adapter.getItem(0) as Date).time)
    }

    @Test
    fun checkoutFromTheBasketAsksTheTimeAndKeepsALaterOne() {
        val (_, host) = openBasket()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.checkoutButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chosen = chooseTheSecondDaysFirstTime(host)

        idleUntil("checkout") { host.childFragmentManager.primaryNavigationFragment is CheckoutFragment }
        assertEquals(SimpleDateFormat("yyyyMMdd HH:mm").format(chosen), AppSession.getInstance().basket.timeWanted)
    }

    @Test
    fun aLaterTimeChosenFromTheBasketHeaderShowsThereAndEditThenBackStaysOnTheBasket() {
        val (activity, host) = openBasket()
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        fun headerTime() = screen().requireView().findViewById<View>(R.id.basketOrderHeader).findViewById<TextView>(R.id.orderTimeValue)
        headerTime().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chosen = chooseTheSecondDaysFirstTime(host)
        val expected = activity.getString(R.string.order_ready_tomorrow_time, SimpleDateFormat("h:mma").format(chosen))
        idleUntil("the chosen time on the header") { host.childFragmentManager.fragments.last() is BasketFragment && headerTime().text.toString() == expected }

        // A line's Edit link, then back: the basket again, not checkout.
        val lines = screen().requireView().findViewById<RecyclerView>(R.id.productRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = lines.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(lines, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
            .findViewById<View>(R.id.editItemTextView).performClick()
        idleUntil("the line's details") { screen() is ProductDetailsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("the basket") { screen() is BasketFragment && screen().view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BasketFragment::class.java, screen().javaClass)
        assertEquals(expected, headerTime().text.toString())
    }

    @Test
    fun anAdvanceOnlyStoreKeepsTheLaterTimeWhenAsapIsTapped() {
        val (_, host) = openBasket()
        // Store 101 of the stand-in takes ASAP orders; here it is marked advance-only.
        AppSession.getInstance().basket.store.isAdvanceOnly = true
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.basketOrderHeader)
            .findViewById<View>(R.id.orderTimeValue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = (host.childFragmentManager.fragments.last() as ChangeTimeFragment).requireView()
        val days = view.findViewById<Spinner>(R.id.daySpinner)
        val times = view.findViewById<Spinner>(R.id.timeSpinner)
        idleUntil("the store's days and times") { (days.adapter?.count ?: 0) > 1 && (times.adapter?.count ?: 0) > 0 }
        days.setSelection(1)
        idleUntil("the second day's times") { (times.selectedItem as Date?)?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate() == days.adapter.getItem(1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chosen = times.selectedItem as Date

        // A finger's tap on ASAP (performClick would bypass a disabled view), then proceed.
        val asap = view.findViewById<View>(R.id.timeSelectionAsapContainer)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) asap.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.proceedButton).performClick()

        idleUntil("the basket") { host.childFragmentManager.fragments.last() is BasketFragment }
        assertEquals(SimpleDateFormat("yyyyMMdd HH:mm").format(chosen), AppSession.getInstance().basket.timeWanted)
    }

    /** The dashboard on the basket screen, and its navigation host. */
    private fun openBasket(): Pair<DashboardActivity, Fragment> {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(GlobalDirections.openBasket())
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!
    }

    /** In the time dialog now showing: a later time, the second day, its first time; then proceed. */
    private fun chooseTheSecondDaysFirstTime(host: Fragment): Date {
        val view = (host.childFragmentManager.fragments.last() as ChangeTimeFragment).requireView()
        val days = view.findViewById<Spinner>(R.id.daySpinner)
        val times = view.findViewById<Spinner>(R.id.timeSpinner)
        idleUntil("the store's days and times") { (days.adapter?.count ?: 0) > 1 && (times.adapter?.count ?: 0) > 0 }
        view.findViewById<View>(R.id.time_selection_later_container).performClick()
        days.setSelection(1)
        idleUntil("the second day's times") { (times.selectedItem as Date?)?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate() == days.adapter.getItem(1) }
        val chosen = times.selectedItem as Date
        view.findViewById<View>(R.id.proceedButton).performClick()
        return chosen
    }
}
