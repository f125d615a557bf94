package com.seltatix.apps.stock.views.order.menu

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.account.impl.OloBasketService
import app.model2.CacheMode
import app.store.AppSession
import app.store.StoreManager
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.menu.productlist.ProductListFragment
import navigation.GlobalDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The menu of the basket's store and a category's products, in the dashboard, against the ordering stand-in. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        AppSession.getInstance().setBasket(OloBasketService("").setStore(store))
    }

    @After
    fun tearDown() = server.stop()

    /** Idles the main looper until the shown fragment's list [id] has rows (the menu loads on an io thread). */
    private fun rowsOf(activity: DashboardActivity, id: Int): List<List<String>> {
        var last = emptyList<List<String>>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = shown(activity).requireView().findViewById<RecyclerView>(id)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 100000)
            // Every row of the adapter, bound the way the list binds it (not only those on screen).
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@repeat
            val rows = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView.texts()
            }.filter { it.isNotEmpty() }
            if (rows.isNotEmpty() && rows == last) return rows
            last = rows
            Thread.sleep(20)
        }
        throw AssertionError("the list stayed empty")
    }

    private fun android.view.View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun shown(activity: DashboardActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun menuListsTheStoreCategoriesAndACategoryItsProductsWithPrices() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.navController.navigate(GlobalDirections.openMenu())

        assertEquals(listOf("Burgers", "Starters", "Kids", "Drinks"), rowsOf(activity, R.id.recyclerView).take(4).map { it.first() })

        val burgers = (shown(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView))
        burgers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProductListFragment::class.java, shown(activity).javaClass)
        val rows = rowsOf(activity, R.id.recyclerView)
        for ((name, price) in listOf("Classic Burger" to "$13.49", "Garden Burger" to "$12.99")) {
            assertTrue("$name at $price in $rows", rows.any { row -> name in row && row.any { price in it } })
        }
        assertEquals(2, rows.count { row -> row.any { it.startsWith("$") } })
    }
}
