package com.seltatix.apps.stock.views.order.product

import android.os.Looper
import androidx.lifecycle.LiveData
import app.account.impl.OloBasketService
import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import app.store.StoreManager
import app.talletra.CartAction
import app.talletra.ModifierAction
import com.seltatix.DrabeLioCoreSDK.Models.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * Product details through ProductDetailsViewModel: its choice rules, totals and the add to the
 * session's basket through the ordering stand-in (store 101's menu).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    private lateinit var server: StubServer
    private lateinit var store: Store
    private val viewModel = ProductDetailsViewModel()

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        store = StoreManager.getInstance().getStoreByNumber(101, CacheMode.OriginalData)
        AppSession.getInstance().setBasket(OloBasketService("").setStore(store))
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> LiveData<T>.await(test: (T) -> Boolean): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (test(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such value came: $value")
    }

    private fun load(name: String): ProductDetailsUiState {
        viewModel.loadProduct(Menu2.getInstance().allProducts(store).first { it.name == name }, null)
        return viewModel.getStateLiveData().await { it.categories.isNotEmpty() }
    }

    private fun ProductDetailsUiState.pick(category: String, option: String) {
        val group = categories.first { it.name == category }
        viewModel.applyChanges(ModifierAction.ModifierChange(group, group.modifiers.first { it.name == option }, CartAction.Confirm))
    }

    private fun selected(category: String) = viewModel.getStateLiveData().value!!.categories
        .first { it.name == category }.selectedModifiers.map { it.productModifier.name }

    private fun result(): ProductResult = viewModel.getEventLiveData().await { it.peekContent() !is ProductResult.Idle }.peekContent()!!

    @Test
    fun requiredChoiceBlocksTheAddUntilMadeThenTheProductLandsInTheBasket() {
        val state = load("Classic Burger")
        viewModel.clearAllSelections()

        viewModel.addToBasket()
        val refused = result() as ProductResult.ValidationError
        assertEquals("Cook temperature", refused.validationError.category.name)
        assertEquals(0, AppSession.getInstance().basket.products.orEmpty().size)

        state.pick("Cook temperature", "Well done")
        state.pick("Choose a side", "Side salad")
        viewModel.addToBasket()
        viewModel.getEventLiveData().await { it.peekContent() is ProductResult.AddComplete }
        val line = AppSession.getInstance().basket.products.single()
        assertEquals("Classic Burger", line.name)
        assertEquals(listOf("Well done", "Side salad"), line.choices.map { it.name })
    }

    @Test
    fun totalFollowsTheOptionsAndTheQuantity() {
        val state = load("Classic Burger")
        assertEquals(13.49, state.productCost, 0.001)

        state.pick("Add-ons", "Bacon")
        state.pick("Choose a side", "Onion rings")
        viewModel.incrementQuantity()
        val priced = viewModel.getStateLiveData().await { it.quantity == 2 }
        assertEquals(16.98, priced.productCost, 0.001)
        assertEquals(listOf("Onion rings"), selected("Choose a side"))

        viewModel.addToBasket()
        viewModel.getEventLiveData().await { it.peekContent() is ProductResult.AddComplete }
        assertEquals(33.96, AppSession.getInstance().basket.subtotal, 0.001)
    }

    @Test
    fun anOptionsRequiredNestedGroupStartsOnItsDefaultAndItsChoiceIsPriced() {
        val state = load("Classic Burger")
        state.pick("Add-ons", "Extra cheese")
        val cheese = state.categories.first { it.name == "Add-ons" }.modifiers.first { it.name == "Extra cheese" }
        val cheeseType = cheese.modifierCategories.single()
        assertEquals(listOf("Cheddar"), cheeseType.selectedModifiers.map { it.productModifier.name })

        viewModel.applyChanges(ModifierAction.ModifierChange(cheeseType, cheeseType.modifiers.first { it.name == "Pepper jack" }, CartAction.Confirm))
        val priced = viewModel.getStateLiveData().await { it.productCost > 14.5 }
        assertEquals(14.74, priced.productCost, 0.001)
        assertEquals(listOf("Pepper jack"), cheeseType.selectedModifiers.map { it.productModifier.name })
    }
}
