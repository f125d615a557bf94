package com.seltatix.apps.stock.views.order.product

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.impl.OloBasketService
import app.model2.CacheMode
import app.order.summary.ProductSummaryAdapter
import app.store.AppSession
import app.store.StoreManager
import app.talletra.CartAction
import app.talletra.ModifierAction
import app.talletra.NestedModifierSheet
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.menu.MenuFragment
import com.seltatix.apps.stock.views.order.menu.productlist.ProductListFragment
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import navigation.GlobalDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer

/**
 * Product details as the dashboard shows it: a product opened from the menu's product list, its
 * options picked through the screen's modifier list, and the add to the session's basket through
 * the ordering stand-in (store 101's menu).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<DashboardActivity>
    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        AppSession.getInstance().setBasket(OloBasketService("").setStore(store))
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what came")
    }

    private fun shown(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100000)
    }

    /** Menu -> the category's product list -> a tap on the product's row -> its details screen. */
    private fun openFromMenu(category: String, product: String): ProductDetailsFragment {
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        activity = controller.get()
        activity.navController.navigate(GlobalDirections.openMenu())
        await("the $category row") {
            (shown() as? MenuFragment)?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.laidOut()
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { category in it.texts() } }
        }.performClick()
        await("the $product row") {
            (shown() as? ProductListFragment)?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.laidOut()
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { product in it.texts() } }
        }.findViewById<View>(R.id.mainContainer).performClick()
        return await("the details of $product") { (shown() as? ProductDetailsFragment)?.takeIf { modifierList(it).items.isNotEmpty() } }
    }

    private fun modifierList(fragment: ProductDetailsFragment): ModifierListAdapter =
        (fragment.requireView().findViewById<RecyclerView>(R.id.pdpRecyclerView).adapter as ConcatAdapter)
            .adapters.filterIsInstance<ModifierListAdapter>().single()

    private fun ProductDetailsFragment.category(name: String): ProductModifierCategory =
        modifierList(this).items.filterIsInstance<ModifierCategoryViewItem>().map { it.category }.first { it.name == name }

    /** A tap on an option of the list, as its row reports it to the screen. */
    private fun ProductDetailsFragment.pick(category: ProductModifierCategory, option: String, action: CartAction = CartAction.Confirm) {
        applyChanges(ModifierAction.ModifierChange(category, category.modifiers.first { it.name == option }, action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.lists(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    /** The card of [option]'s row, made and bound by the screen's lists (and the lists in their rows) as the guest sees it. */
    private fun ProductDetailsFragment.row(option: String): View {
        fun ModifierListAdapter.find(parent: RecyclerView): View? = items.indices.firstNotNullOfOrNull { position ->
            val view = createViewHolder(parent, getItemViewType(position)).also { bindViewHolder(it, position) }.itemView
            val item = items[position]
            if (item is GenericModifierViewItem && item.modifier.name == option) view.findViewById(R.id.cardContainer)
            else view.lists().firstNotNullOfOrNull { (it.adapter as? ModifierListAdapter)?.find(it) }
        }
        return modifierList(this).find(requireView().findViewById(R.id.pdpRecyclerView))!!
    }

    private fun ProductDetailsFragment.selected(category: String) = category(category).selectedModifiers.map { it.productModifier.name }

    private fun ProductDetailsFragment.add() {
        requireView().findViewById<View>(R.id.addOrUpdateButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun basketLines() = AppSession.getInstance().basket.products.orEmpty()

    @Test
    fun aProductOpenedFromTheMenuIsCustomisedAndLandsInTheBasketWithItsPrice() {
        val details = openFromMenu("Burgers", "Classic Burger")
        val list = modifierList(details)
        val rowTexts = list.items.indices.flatMap { position ->
            val pdp = details.requireView().findViewById<RecyclerView>(R.id.pdpRecyclerView)
            list.createViewHolder(pdp, list.getItemViewType(position)).also { list.bindViewHolder(it, position) }.itemView.texts()
        }
        for (name in listOf("Cook temperature", "Add-ons", "Choose a side")) assertTrue("$name in $rowTexts", name in rowTexts)

        details.pick(details.category("Add-ons"), "Extra cheese")
        val cheeseType = details.category("Add-ons").modifiers.first { it.name == "Extra cheese" }.modifierCategories.single()
        details.pick(cheeseType, "Pepper jack")
        details.pick(details.category("Choose a side"), "Onion rings")
        details.add()

        val line = await("the basket line") { basketLines().singleOrNull() }
        assertEquals("Classic Burger", line.name)
        assertEquals(listOf("Medium", "Extra cheese", "Pepper jack", "Onion rings"), line.choices.map { it.name })
        assertEquals(13.49 + 1.00 + 0.25 + 1.99, line.totalCost, 0.001)
        await("the menu again") { shown() as? MenuFragment }
    }

    @Test
    fun aRequiredGroupOfTwoBlocksTheAddUntilTwoAreChosenAndRefusesAThird() {
        val details = openFromMenu("Starters", "Onion Ring Tower")
        details.add()
        await("the required-choice banner") {
            details.requireView().findViewById<View>(R.id.validationErrorBannerContainer).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("Dips", details.requireView().findViewById<TextView>(R.id.errorTitle).text.toString())

        details.pick(details.category("Dips"), "Ranch")
        details.pick(details.category("Dips"), "BBQ")
        assertEquals(listOf("Ranch", "BBQ"), details.selected("Dips"))
        details.pick(details.category("Dips"), "Chipotle mayo")
        assertEquals(listOf("Ranch", "BBQ"), details.selected("Dips"))
        assertNotNull(await("the too-many dialog") { details.childFragmentManager.findFragmentByTag("too_many_sauces") })
        assertEquals(0, basketLines().size)

        details.add()
        assertEquals(listOf("Ranch", "BBQ"), await("the basket line") { basketLines().singleOrNull() }.choices.map { it.name })
    }

    @Test
    fun aRequiredSingleChoiceSwapsAndKeepsItsChoice() {
        val details = openFromMenu("Burgers", "Classic Burger")
        assertEquals(listOf("Medium"), details.selected("Cook temperature"))
        details.pick(details.category("Cook temperature"), "Well done")
        assertEquals(listOf("Well done"), details.selected("Cook temperature"))
        details.pick(details.category("Cook temperature"), "Well done", CartAction.Dismiss)
        assertEquals(listOf("Well done"), details.selected("Cook temperature"))
    }

    @Test
    fun theTotalFollowsTheOptionsAndTheQuantity() {
        val details = openFromMenu("Burgers", "Classic Burger")
        details.pick(details.category("Add-ons"), "Bacon")
        details.onIncrease()
        // The summary row shows the line total as a price.
        val pdp = details.requireView().findViewById<RecyclerView>(R.id.pdpRecyclerView)
        val summary = (pdp.adapter as ConcatAdapter).adapters.filterIsInstance<ProductSummaryAdapter>().single()
        await("a quantity of two") { summary.summaryData.takeIf { it.quantity == 2 } }
        val row = summary.createViewHolder(pdp, 0).also { summary.bindViewHolder(it, 0) }.itemView
        assertEquals("\$29.98", row.findViewById<TextView>(R.id.productCost).text.toString())
        val options = row.findViewById<TextView>(R.id.talleTra).text.toString()
        assertTrue(options, "Bacon (+\$1.50)" in options)
        details.add()
        assertEquals(2 * (13.49 + 1.50), await("the basket subtotal") { AppSession.getInstance().basket.subtotal.takeIf { it > 0 } }, 0.001)
    }

    @Test
    fun anOptionIsChosenByATapOnItsRow() {
        val details = openFromMenu("Burgers", "Classic Burger")
        details.row("Well done").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Well done"), details.selected("Cook temperature"))
        details.row("Onion rings").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Onion rings"), details.selected("Choose a side"))
    }

    @Test
    fun aNestedChoicesSheetOpenWhenTheScreenIsRecreatedCloses() {
        val details = openFromMenu("Burgers", "Classic Burger")
        val list = modifierList(details)
        val addOns = list.items.indexOfFirst { it is ModifierCategoryViewItem && it.category.name == "Add-ons" }
        list.createViewHolder(details.requireView().findViewById(R.id.pdpRecyclerView), list.getItemViewType(addOns))
            .also { list.bindViewHolder(it, addOns) }.itemView.findViewById<View>(R.id.accordionArrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        details.row("Extra cheese").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        details.row("Extra cheese").rootView.findViewById<View>(R.id.nestedSelectedModifierName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is NestedModifierSheet })
        activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is NestedModifierSheet })
    }
}
