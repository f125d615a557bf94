/*
 * Builds analytics events and sends them to Firebase Analytics from a single singleton object.
 * Each public log method fills a Bundle of parameters and passes it to the private logEvent, which
 * forwards it to the FirebaseAnalytics instance set by initialize. For that reason initialize must
 * run before any log, user-ID or clear call. Basket-based events share buildBasketParams for
 * order-level keys and buildItemParams for each line item, so cart, checkout, selection and
 * removal events use the same keys. Item categories are looked up in the cached menu through
 * findProductCategory, and several events read the current basket from the app session instead of
 * taking it as an argument.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.auth.method.AuthMethod
import app.auth.method.Route
import app.delivery2.mapDispatchToDelivery
import app.model.OrderType
import app.drabelio.model.Product2
import app.order.isAsap
import app.order3.AppSessionState
import app.store.AppSession
import app.store.Menu2
import com.google.firebase.analytics.FirebaseAnalytics
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.dashboard.FavoriteOrderInfo
import com.seltatix.apps.stock.views.dashboard.RecentOrderInfo
import com.seltatix.apps.stock.views.dashboard.StartOrderInfo
import com.seltatix.apps.stock.views.order.product.ProductModel
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * AnalyticsTracker centralizes Analytics Events Tracking
 */
object AnalyticsTracker {

    /**
     * Holds the Firebase client. Because it is lateinit, any log, setUserId or clearUserId call
     * made before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Required for logging analytics events.
     */
    @JvmStatic
    fun initialize(context: Context) {
        // Uses the application context so the singleton does not keep an Activity or other
        // short-lived context alive.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext) // Firebase
    }

    /**
     * Returns the object itself, so Java callers can write getInstance() and reach the same
     * singleton state as Kotlin callers.
     */
    @JvmStatic
    fun getInstance() = this

    /**
     * Sends redeem_balance with a fixed USD currency, a fixed action and the redeemed amount as a
     * double value.
     */
    fun logRedeemBalance(value: Double) {
        val bundle = Bundle()
        bundle.putString("currency", "USD")
        bundle.putString("action", "redeem")
        bundle.putDouble("value", value)
        logEvent("redeem_balance", bundle)
    }

    /**
     * Logs add_to_cart for one item described by the arguments. The order-level keys come from the
     * basket currently held by the app session.
     */
    fun logAddToCartItem(
        itemId: Long,
        itemName: String,
        itemVariant: String,
        itemCost: Double,
        addToCartScreen: CartEntryPoint,
        productQuantity: Int,
        value: Double,
    ) {
        // Reads the session basket at call time, so it should already reflect the store and mode
        // the item is being added under.
        val basket = AppSession.getInstance().basket

        // The value is passed straight through, and buildBasketParams leaves the key out when it
        // is 0.0.
        val params = buildBasketParams(
            basket,
            addMethod = addToCartScreen.value,
            value = value,
        )

        // The item's affiliation uses basket.store.id, while the order-level store_id key uses
        // storeNumber, so the two keys can carry different identifiers.
        val items = listOf(
            buildItemParams(
                itemId,
                itemName,
                itemVariant,
                itemCost,
                productQuantity,
                basket.store.id
            )
        )
        // Items go in as a list of Bundles; wrapping in ArrayList gives the type
        // putParcelableArrayList accepts.
        params.putParcelableArrayList("items", ArrayList(items))

        logEvent("add_to_cart", params)
    }

    /**
     * Logs add_favorite for a past order. The items text is built with joinToString's default ", "
     * separator, so two lines give text such as "2 Fries, 1 Soda".
     */
    fun logAddFavoriteOrder(
        orderProducts: List<OrderProduct>,
        deliveryMode: String,
        total: Double,
        orderTime: String
    ) {
        val bundle = Bundle().apply {
            putString("currency", "USD")
            putString(
                "items",
                orderProducts.joinToString { it -> "${it.quantity} ${it.name}" }
            )
            // The total is sent as a string here, whereas logPurchase sends value as a double.
            putString("value", total.toString())
            // Only the exact lower-case string "asap" counts as immediate. Any other value,
            // including an empty string or "ASAP", is reported as scheduled.
            if (orderTime == "asap") {
                putString("order_time", "asap")
            } else {
                putString("order_time", "scheduled")
            }
            // The delivery mode is sent as given, while logAddFavoriteProducts first passes it
            // through mapDispatchToDelivery.
            putString("order_method", deliveryMode)
        }
        logEvent("add_favorite", bundle)
    }

    fun logViewLocationDetails(store: Store) {
        val bundle = Bundle().apply {
            putString("store_name", store.storeName)
            // store_id is sent as a long here, while most other events send it as a string.
            putLong("store_id", store.storeNumber.toLong())
        }
        logEvent("location_viewdetails", bundle)
    }

    /**
     * Sends promo_applied with the amount as already-formatted text; the description argument is
     * stored under loyalty_value.
     */
    fun logPromoApplied(name: String, discountAmount: String, description: String) {
        val bundle = Bundle().apply {
            putString("discount_name", name)
            putString("discount_amount", discountAmount)
            putString("loyalty_value", description)
        }
        logEvent("promo_applied", bundle)
    }

    fun logOnboarding(pageNumber: Int) {
        val bundle = Bundle().apply {
            // pageNumber is treated as zero-based: page 0 produces the step
            // "onboarding_viewscreen1".
            putString("step", "onboarding_viewscreen${pageNumber + 1}")
        }
        logEvent("onboarding", bundle)
    }

    fun logAddPaymentInfo(paymentType: String?, loyaltyMember: Boolean?, savedPayment: Boolean) {
        val bundle = Bundle().apply {
            putString("currency", "USD")
            putString("payment_type", paymentType)
            // A null loyaltyMember becomes the string "null" through Kotlin's nullable toString,
            // so this key is always present.
            putString("loyalty_member", loyaltyMember.toString())
            putString("saved_payment", savedPayment.toString())
        }
        logEvent("add_payment_info", bundle)
    }

    /**
     * Sends the same add_favorite event as logAddFavoriteOrder, but builds it from basket products
     * and a boolean timing flag.
     */
    fun logAddFavoriteProducts(
        orderProducts: List<BasketProduct>,
        deliveryMode: String,
        total: Double,
        isAsap: Boolean
    ) {
        val bundle = Bundle().apply {
            putString("currency", "USD")
            putString(
                "items",
                orderProducts.joinToString(transform = { it -> "${it.quantity} ${it.name}" })
            )
            putString("value", total.toString())
            if (isAsap) {
                putString("order_time", "asap")
            } else {
                putString("order_time", "scheduled")
            }
            // mapDispatchToDelivery turns the raw delivery mode into the reported order method.
            putString("order_method", deliveryMode.mapDispatchToDelivery())
        }
        logEvent("add_favorite", bundle)
    }

    fun logCtaClick(clickText: String) {
        logEvent("cta_click", Bundle().apply {
            putString("click_text", clickText)
        })
    }

    /**
     * Logs view_cart with the basket subtotal and one item per line, without the coupon or
     * discount keys that begin_checkout adds.
     */
    fun logViewCart(basket: Basket) {
        val params = buildViewCartParams(basket)
        logEvent("view_cart", params)
    }

    fun logClickToCall(storeId: Long, storeName: String?) {
        logEvent("click_to_call", Bundle().apply {
            putString("store_name", storeName)
            putLong("store_id", storeId)
        })
    }

    /**
     * Sets the user ID before logging, so the login event itself is tied to that user. The ID is
     * also repeated as a user_id parameter.
     */
    fun logLogin(authMethod: AuthMethod, userId: String) {
        setUserId(userId)
        logEvent("login", Bundle().apply {
            putString("method", authMethod.methodName)
            putString("user_id", userId)
        })
    }

    /**
     * Logs begin_checkout with the cart contents plus coupon, discount amount and discount type.
     */
    fun logBeginCheckout(basket: Basket) {
        val params = buildBeginCheckoutParams(basket)
        logEvent("begin_checkout", params)
    }

    private fun buildBeginCheckoutParams(basket: Basket): Bundle {
        // Uses the subtotal as value. The coupon code falls back to empty, and the discount type
        // is empty when nothing applies, so buildBasketParams drops those keys.
        val params = buildBasketParams(
            basket,
            value = basket.subtotal,
            coupon = basket.coupon?.couponCode.orEmpty(),
            discountAmount = basketDiscount(basket),
            discountType = appliedDiscountTypes(basket)
        )

        // Builds one item bundle per basket line, using the line's quantity and its base cost as
        // the price.
        val items = basket.products.map { basketProduct ->
            buildItemParams(
                itemId = basketProduct.productId,
                itemName = basketProduct.name,
                itemVariant = basketProductVariant(basketProduct),
                itemCost = basketProduct.baseCost,
                quantity = basketProduct.quantity,
                storeId = basket.store.id
            )
        }
        params.putParcelableArrayList("items", ArrayList(items))
        return params
    }

    /**
     * Logs select_item for a product picked from a named list, using the session basket for the
     * order-level keys.
     */
    fun logSelectItem(product: Product2, itemListName: String, index: Int) {
        val basket = AppSession.getInstance().basket
        logEvent("select_item", buildSelectItemParams(product, itemListName, index, basket))
    }

    private fun buildSelectItemParams(
        product: Product2,
        itemListName: String,
        index: Int,
        basket: Basket,
    ): Bundle {
        val params = buildBasketParams(
            basket,
            value = product.cost,
            itemListName = itemListName
        )

        // Puts value again so it is present even for a free product, because buildBasketParams
        // drops a 0.0 value. For example, a cost of 0.0 still ends up as value=0.0.
        params.putDouble("value", product.cost)

        // The store ID is empty, so buildItemParams omits affiliation. Quantity is fixed at 1 and
        // the variant at "Base", and the given index is kept only when it is not 0.
        val items = arrayListOf(
            buildItemParams(
                itemId = product.productId,
                itemName = product.name,
                itemVariant = "Base",
                itemCost = product.cost,
                quantity = 1,
                storeId = "",
                itemListName = itemListName,
                index = index
            )
        )
        params.putParcelableArrayList("items", items)
        return params
    }

    /**
     * Logs view_item by building its bundle directly rather than through buildBasketParams, so
     * value is always set, even when the cost is 0.0.
     */
    fun logViewItem(product: Product2, basket: Basket) {
        val bundle = Bundle()
        bundle.putDouble("value", product.cost)
        val items = listOf(
            Bundle().apply {
                putLong("item_id", product.productId)
                putString("item_name", product.name)
                putString("item_category", findProductCategory(product.productId)?.name)
                putString("item_variant", "Base")
                putString("item_brand", "Maple Diner")
                putInt("quantity", 1)
                putDouble("price", product.cost)
                putString("affiliation", basket.store.id)
            }
        )
        bundle.putParcelableArrayList("items", ArrayList(items))
        bundle.putString("currency", "USD")
        bundle.putString("order_method", basket.deliveryMode.mapDispatchToDelivery())
        bundle.putString("order_time", if (basket.isAsapOrder) "asap" else "scheduled")
        bundle.putString("store_name", basket.store.name)
        // store_id is added only when storeNumber is non-null.
        basket.store?.storeNumber?.let { bundle.putString("store_id", it) }
        bundle.putString("basket_id", basket.basketId)
        logEvent("view_item", bundle)
    }

    /**
     * Logs view_item_list with one bundle per product. Order-level keys are read through safe
     * calls, so a null basket or store gives null values instead of an exception.
     */
    fun logViewItemList(productList: List<Product>, itemListName: String) {

        val basket = AppSession.getInstance().basket

        val bundle = Bundle()

        bundle.putParcelableArrayList(
            "items",
            ArrayList(productList.map {
                Bundle().apply {
                    putLong("item_id", it.productId)
                    putString("item_name", it.name)
                    putString("item_brand", "Maple Diner")
                    putString("item_category", findProductCategory(it.productId)?.name)
                    putString("item_variant", "Base")
                    putInt("quantity", 1)
                    putDouble("price", it.cost)
                    putString("item_list_name", itemListName)
                    // The index is one-based and found with indexOf, so products that are equal
                    // all get the position of the first match. For example, the third distinct
                    // product gets index 3.
                    putInt("index", productList.indexOf(it) + 1)
                }
            })
        )
        bundle.putString("currency", "USD")
        bundle.putString("order_method", basket?.deliveryMode?.let { it.mapDispatchToDelivery() })
        bundle.putString("order_time", if (basket?.isAsapOrder == true) "asap" else "scheduled")
        bundle.putString("store_name", basket?.store?.name)
        // Unlike buildBasketParams, this puts store_id even when it is null.
        bundle.putString("store_id", basket?.store?.storeNumber)
        bundle.putString("item_list_name", itemListName)
        bundle.putString("basket_id", basket?.basketId)

        logEvent("view_item_list", bundle)
    }

    fun logInvalidNumberModal(pageLocation: String) {
        logEvent("invalid_number_modal_impression", Bundle().apply {
            putString("page_location", pageLocation)
        })
    }

    /**
     * store_id here is store.id, not the storeNumber used by basket-based events.
     */
    fun logViewMenu(store: Store) {
        logEvent("view_menu", Bundle().apply {
            putString("store_name", store.name)
            putString("store_id", store.id)
        })
    }

    fun logModifyOrder() {
        logEvent("modify_order")
    }

    fun logOptInEmail() {
        logEvent("opt_in_email")
    }

    fun logOptInLocation() {
        logEvent("opt_in_location")
    }

    fun logOptOutEmail() {
        logEvent("opt_out_email")
    }

    fun logOptOutLocation() {
        logEvent("opt_out_location")
    }

    /**
     * Logs refund for a completed order using that order's stored totals, not the current basket.
     */
    fun logRefund(recentOrder: RecentOrder) {
        val params = buildRefundParams(recentOrder)
        logEvent("refund", params)
    }

    private fun buildRefundParams(recentOrder: RecentOrder) = Bundle().apply {
        // transaction_id is oloId, while basket_id further down is orderId.
        putString("transaction_id", recentOrder.oloId)
        // Only the first discount's description is sent as the coupon; with no discounts the value
        // is an empty string.
        putString("coupon", recentOrder.discounts.firstOrNull()?.description.orEmpty())
        putDouble("value", recentOrder.total)
        // Each item's price is a unit price derived from the line total. For example, a total of
        // 12.0 over quantity 3 gives 4.0.
        val items = recentOrder.orderProducts.map { orderProduct ->
            buildItemParams(
                itemId = orderProduct.id,
                itemName = orderProduct.name,
                itemVariant = orderProductVariant(orderProduct),
                itemCost = orderProductUnitPrice(orderProduct),
                quantity = orderProduct.quantity,
                storeId = recentOrder.store.id
            )
        }
        putParcelableArrayList("items", ArrayList(items))
        putString("currency", "USD")
        // The customer handoff charge is reported under the shipping key.
        putDouble("shipping", recentOrder.customerHandOffCharge)
        putDouble("tax", recentOrder.taxes)
        putString("order_method", recentOrder.deliveryMode.mapDispatchToDelivery())
        if (recentOrder.isAsap) {
            putString("order_time", "asap")
        } else {
            putString("order_time", "scheduled")
        }
        putString("store_name", recentOrder.store.name)
        putString("store_id", recentOrder.store.storeNumber)
        putString("basket_id", recentOrder.orderId)
    }

    /**
     * Logs purchase from values the caller has already worked out; unlike the basket events, it
     * does not read the session basket.
     */
    fun logPurchase(
        orderId: String?,
        items: List<BasketProduct>,
        storeName: String,
        storeId: String,
        taxAmount: Double,
        deliveryAmount: Double,
        orderTotal: Double,
        coupon: String,
        orderMethod: String,
        isAsap: Boolean,
        isLoyaltyMember: Boolean,
        rewards: List<LoyaltyReward>,
        discountName: String,
        discountAmount: String,
        discountId: String,
        discountType: String,
        paymentType: String,
        tip: Double,
        tipOptionType: String?,
        fees: Double,
        basketId: String?
    ) {
        val bundle = Bundle()

        bundle.putString("transaction_id", orderId)
        bundle.putString("currency", "USD")
        bundle.putDouble("value", orderTotal)
        bundle.putDouble("tax", taxAmount)
        bundle.putDouble("shipping", deliveryAmount)
        bundle.putString("coupon", coupon)

        // Gives each product its own bundle, and the loop also adds up quantities for
        // item_quantity. For example, lines with quantities 2 and 3 give 5.
        val itemsList = arrayListOf<Bundle>()
        var itemQuantity = 0
        for (item in items) {
            Bundle().apply {
                putLong("item_id", item.productId)
                putString("item_name", item.name)
                // A non-empty choices list marks the line "Modified"; null or empty choices mean
                // "Base".
                putString("item_variant", if (item.choices?.isNotEmpty() == true) "Modified" else "Base")
                putString("item_category", findProductCategory(item.productId)?.name)
                putString("item_brand", "Maple Diner")
                putDouble("price", item.baseCost)
                putInt("quantity", item.quantity)
                putString("affiliation", storeId)

                itemQuantity += item.quantity
                itemsList.add(this)
            }
        }
        bundle.putParcelableArrayList("items", itemsList)

        bundle.putString("store_name", storeName)
        bundle.putString("store_id", storeId)
        bundle.putString("order_method", orderMethod.mapDispatchToDelivery())
        // order_type comes from the session state's locationSort, not from an argument.
        bundle.putString("order_type", AppSessionState.locationSort)

        if (isAsap) {
            bundle.putString("order_time", "asap")
        } else {
            bundle.putString("order_time", "scheduled")
        }

        bundle.putString("loyalty_member", isLoyaltyMember.toString())
        // Rewards are summarized as text such as "1 Free Drink, 2 Cookie"; an empty list gives an
        // empty string.
        bundle.putString("reward", rewards.joinToString(transform = { it ->
            "${it.quantity} ${it.name}"
        }))
        bundle.putString("discount_name", discountName)
        bundle.putString("discount_id", discountId)
        bundle.putString("discount_amount", discountAmount)
        bundle.putString("discount_type", discountType)

        bundle.putInt("item_quantity", itemQuantity)
        // item_revenue repeats the order total rather than summing the item prices.
        bundle.putDouble("item_revenue", orderTotal)

        bundle.putString("payment_type", paymentType)
        bundle.putDouble("tip_amount", tip)
        bundle.putString("tip_option", tipOptionType)
        bundle.putDouble("fees", fees)

        bundle.putString("basket_id", basketId)

        logEvent("purchase", bundle)
    }

    /**
     * Builds the same shape as promo_applied under reward_applied, with metaData stored as
     * loyalty_value.
     */
    fun logRewardApplied(name: String, discountAmount: String, metaData: String) {
        logEvent("reward_applied", Bundle().apply {
            putString("discount_name", name)
            putString("discount_amount", discountAmount)
            putString("loyalty_value", metaData)
        })
    }

    fun logFeaturedItemsClick(itemName: String, page: String, carouselNum: Int) {
        logEvent("featured_items_click", Bundle().apply {
            putString("item", itemName)
            putString("page", page)
            putInt("carousel", carouselNum)
        })
    }

    fun logUserType(accountStatus: String) {
        logEvent("user_type", Bundle().apply {
            putString("account_status", accountStatus)
        })
    }

    /**
     * Only order_method is normalized through mapDispatchToDelivery; the location name and order
     * type are sent as given.
     */
    fun logOrderMethodClick(orderMethod: String, locationName: String, orderType: String) {
        logEvent("order_method_click", Bundle().apply {
            putString("order_method", orderMethod.mapDispatchToDelivery())
            putString("location_name", locationName)
            putString("order_type", orderType)
        })
    }

    /**
     * The event name comes from the caller, so the caller has to keep it within Firebase's
     * event-name rules.
     */
    fun logCustomPageEvent(eventName: String, page: String, carouselNum: Int) {
        logEvent(eventName, Bundle().apply {
            putString("page", page)
            putInt("carousel", carouselNum)
        })
    }

    /**
     * The runtime type of the start info picks basket_origin: FavoriteOrderInfo gives "favorite",
     * RecentOrderInfo gives "recent", and any other type gives "new".
     */
    fun logOrderStart(basket: Basket, startOrderInfo: StartOrderInfo) {
        logEvent(
            "order_start",
            buildBasketOrderParams(
                basket, when (startOrderInfo) {
                    is FavoriteOrderInfo -> BasketStartType.Favorite
                    is RecentOrderInfo -> BasketStartType.Recent
                    else -> BasketStartType.New
                }
            )
        )
    }

    fun logInitiateLogin() {
        logEvent("initiate_login")
    }

    fun logPhoneVerificationImpression(pageLocation: String) {
        logEvent("phone_verification_modal_impression", Bundle().apply {
            putString("page_location", pageLocation)
        })
    }

    fun logPhoneVerificationClose(pageLocation: String) {
        logEvent("phone_verification_modal_close", Bundle().apply {
            putString("page_location", pageLocation)
        })
    }

    fun logVerificationError(pageLocation: String, errorMessage: String) {
        logEvent("verification_error", Bundle().apply {
            putString("page_location", pageLocation)
            putString("error_message", errorMessage)
        })
    }

    /**
     * Signifies when users retry sending a code to their phone from the verification flow.
     */
    fun logResendCode(pageLocation: String, resendCodeReason: String = "") {
        // The default empty reason is still sent, as an empty-string parameter, rather than being
        // left out.
        logEvent("resend_code", Bundle().apply {
            putString("page_location", pageLocation)
            putString("resend_code_reason", resendCodeReason)
        })
    }

    fun logVerificationSuccess(pageLocation: String) {
        logEvent("verification_success", Bundle().apply {
            putString("page_location", pageLocation)
        })
    }

    /**
     * Required to ensure analytics events are properly associated with the user.
     */
    private fun setUserId(id: String?) {
        // logLogin and logSignUp call this before logging their events, so the events carry the
        // new ID.
        firebaseAnalytics.setUserId(id) //Firebase
    }

    /**
     * Every event passes through here. params defaults to an empty Bundle, which is how the
     * parameterless events such as modify_order and the opt-in and opt-out events are sent.
     */
    private fun logEvent(event: String, params: Bundle = Bundle()) {
        firebaseAnalytics.logEvent(event, params)
    }

    /**
     * Holds the basket_origin values used by order_start.
     */
    enum class BasketStartType(val value: String) {
        Recent("recent"),
        Favorite("favorite"),
        New("new")
    }

    private fun buildViewCartParams(basket: Basket): Bundle {
        val params = buildBasketParams(
            basket,
            value = basket.subtotal,
        )

        val items = basket.products.map { basketProduct ->
            buildItemParams(
                itemId = basketProduct.productId,
                itemName = basketProduct.name,
                itemVariant = basketProductVariant(basketProduct),
                itemCost = basketProduct.baseCost,
                quantity = basketProduct.quantity,
                storeId = basket.store.id
            )
        }
        params.putParcelableArrayList("items", ArrayList(items))
        return params
    }

    /**
     * Passing a value of 0.0 makes buildBasketParams omit value, and currency is removed
     * afterwards, so order_start carries no monetary keys. basket_origin is put directly instead
     * of through the basketOrigin argument.
     */
    private fun buildBasketOrderParams(basket: Basket, type: BasketStartType): Bundle {
        val params = buildBasketParams(
            basket,
            value = 0.0
        )
        params.putString("basket_origin", type.value)
        params.remove("currency")
        return params
    }

    /**
     * Builds remove_from_cart for a single unit of the line. Value and price are the base cost,
     * and quantity is 1 whatever the line's quantity is.
     */
    private fun buildRemoveFromCartParams(basketProduct: BasketProduct): Bundle {
        val basket = AppSession.getInstance().basket

        val params = buildBasketParams(
            basket,
            value = basketProduct.baseCost
        )
        val items = listOf(
            buildItemParams(
                itemId = basketProduct.productId,
                itemName = basketProduct.name,
                itemVariant = basketProductVariant(basketProduct),
                itemCost = basketProduct.baseCost,
                quantity = 1,
                storeId = basket.store.id
            )
        )
        params.putParcelableArrayList("items", ArrayList(items))
        return params
    }

    /**
     * Picks the discount amount from the joined type string. "coupon" gives couponDiscount and
     * "rewards" gives discount. Both together ("coupon rewards") or neither ("") give 0.0.
     */
    private fun basketDiscount(basket: Basket): Double {
        return when (appliedDiscountTypes(basket)) {
            "coupon" -> basket.couponDiscount
            "rewards" -> basket.discount
            else -> 0.0
        }
    }

    /**
     * Returns "", "coupon", "rewards" or "coupon rewards", in that order. The result is used both
     * as discount_type and by basketDiscount.
     */
    fun appliedDiscountTypes(basket: Basket) = buildList {
        if (basket.coupon != null) add("coupon")
        if (basket.appliedRewards.isNotEmpty()) add("rewards")
    }.joinToString(" ")

    /**
     * Maps a delivery mode to a lower-case name by comparing it with the OrderType constants.
     * Anything else becomes "unknown(" plus the mode's toString text and ")".
     */
    private fun deliveryModeName(deliveryMode: DeliveryMode): String = when (deliveryMode) {
        OrderType.PICKUP -> "pickup"
        OrderType.CURBSIDE -> "curbside"
        OrderType.DELIVERY -> "delivery"
        else -> "unknown($deliveryMode)"
    }

    /**
     * These values are sent as add_method on add_to_cart events.
     */
    enum class CartEntryPoint(val value: String) {
        FAVORITES("favorites"),
        REORDER("reorder"),
        PDP("pdp"),
        CART("cart")
    }

    private fun orderProductVariant(product: OrderProduct): String =
        if (product.choices?.isNotEmpty() == true) "Modified" else "Base"

    /**
     * Divides the line's total cost by its quantity to give the per-unit price reported for
     * refunds.
     */
    private fun orderProductUnitPrice(orderProduct: OrderProduct) =
        orderProduct.totalCost / orderProduct.quantity

    fun basketProductVariant(product: BasketProduct): String =
        if (product.choices?.isNotEmpty() == true) "Modified" else "Base"

    /**
     * A metadata entry with key "upsell-skip" and value "true", shared through getUpsellSkipMeta.
     */
    private val upsellSkipMeta: ProductMetaData =
        ProductMetaData("upsell-skip", "true")

    /**
     * Sends a second, generic productClick event with Category, Action and Label keys.
     * logCrossSellClick calls it right after cross_sell_click.
     */
    private fun pushProductClick(product: Product2) {
        logEvent("productClick", Bundle().apply {
            putString("Category", "Ecommerce")
            putString("Action", "productClick")
            putString("Label", product.name)
        })
    }

    /**
     * Writes the shared order-level keys. Method, timing, store name, USD currency and basket ID
     * are always written, and store_id only when storeNumber is non-null. The optional arguments
     * are written only when non-empty or non-zero, so leaving them at their defaults leaves their
     * keys out.
     */
    private fun buildBasketParams(
        basket: Basket,
        addMethod: String = "",
        value: Double,
        itemListName: String = "",
        coupon: String = "",
        discountAmount: Double = 0.0,
        discountType: String = "",
        basketOrigin: String = ""
    ): Bundle {
        return Bundle().apply {
            putString("order_method", basket.deliveryMode.mapDispatchToDelivery())
            putString("order_time", if (basket.isAsapOrder) "asap" else "scheduled")
            putString("store_name", basket.store?.name)
            basket.store?.storeNumber?.let { putString("store_id", it) }
            putString("currency", "USD")
            putString("basket_id", basket.basketId)
            if (itemListName.isNotEmpty()) putString("item_list_name", itemListName)
            if (value != 0.0) putDouble("value", value)
            if (addMethod.isNotEmpty()) putString("add_method", addMethod)
            if (coupon.isNotEmpty()) putString("coupon", coupon)
            if (discountAmount != 0.0) putDouble("discount_amount", discountAmount)
            if (discountType.isNotEmpty()) putString("discount_type", discountType)
            if (basketOrigin.isNotEmpty()) putString("basket_origin", basketOrigin)
        }
    }

    /**
     * Builds the bundle for one line item. The category comes from the menu cache and may be null.
     * Affiliation is skipped for an empty store ID and index for 0, so callers pass one-based
     * indices.
     */
    private fun buildItemParams(
        itemId: Long,
        itemName: String,
        itemVariant: String,
        itemCost: Double,
        quantity: Int,
        storeId: String,
        itemListName: String = "",
        index: Int = 0,
    ): Bundle = Bundle().apply {
        putLong("item_id", itemId)
        putString("item_name", itemName)
        putString("item_category", findProductCategory(itemId)?.name)
        putString("item_brand", "Maple Diner")
        putString("item_variant", itemVariant)
        putInt("quantity", quantity)
        putDouble("price", itemCost)
        if (storeId.isNotEmpty()) putString("affiliation", storeId)
        if (itemListName.isNotEmpty()) putString("item_list_name", itemListName)
        if (index != 0) putInt("index", index)
    }

    fun logInitiateSignup() {
        logEvent("initaite_signup")
    }

    /**
     * Sets the user ID before sign_up, as logLogin does; page_location is the route's fromName.
     */
    fun logSignUp(authMethod: AuthMethod, authFrom: Route, userId: String, optInSignUp: String) {
        setUserId(userId)
        logEvent("sign_up", Bundle().apply {
            putString("method", authMethod.methodName)
            putString("page_location", authFrom.fromName)
            putString("user_id", userId)
            putString("optin_signup", optInSignUp)
        })
    }

    /**
     * Clears the Firebase user ID, so later events are no longer tied to the previous user.
     */
    fun clearUserId() {
        firebaseAnalytics.setUserId(null)
    }

    fun logRemoveFromCart(basketProduct: BasketProduct) {
        val params = buildRemoveFromCartParams(basketProduct)
        logEvent("remove_from_cart", params)
    }

    /**
     * Logs add_to_cart for the whole basket, listing every line with the subtotal as value.
     * logAddToCartItem, by contrast, lists a single item.
     */
    fun logAddToCart(basket: Basket, addToCartScreen: CartEntryPoint) {
        val params = buildBasketParams(
            basket,
            addMethod = addToCartScreen.value,
            value = basket.subtotal,
        )

        val items = basket.products.map { basketProduct ->
            buildItemParams(
                itemId = basketProduct.productId,
                itemName = basketProduct.name,
                itemVariant = basketProductVariant(basketProduct),
                itemCost = basketProduct.baseCost,
                quantity = basketProduct.quantity,
                storeId = basket.store.id
            )
        }
        params.putParcelableArrayList("items", ArrayList(items))
        logEvent("add_to_cart", params)
    }

    fun logRewardErrorInCart(rewardId: Long, errorMessage: String?) {
        logEvent("reward_error_in_cart", Bundle().apply {
            putLong("reward_id", rewardId)
            putString("error_message", errorMessage)
        })
    }

    /**
     * Takes the item name from the model's wrapped product and sends it with the caller's page and
     * carousel number.
     */
    fun logCrossSellAddToCart(productModel: ProductModel, page: String, carouselNum: Int) {
        val bundle = Bundle()
        bundle.putString("item", productModel.product.name)
        bundle.putString("page", page)
        bundle.putInt("carousel", carouselNum)
        logEvent("cross_sell_add_to_cart", bundle)
    }

    /**
     * Logs cross_sell_click and then the generic productClick event for the same product.
     */
    fun logCrossSellClick(product: Product2, page: String, carouselNum: Int) {
        val bundle = Bundle()
        bundle.putString("item", product.name)
        bundle.putString("page", page)
        bundle.putInt("carousel", carouselNum)
        logEvent("cross_sell_click", bundle)
        pushProductClick(product)
    }

    /**
     * The order method here comes from deliveryModeName rather than mapDispatchToDelivery; value
     * is the product cost.
     */
    fun logCrossSellView(product: Product2, deliveryMode: DeliveryMode) {
        val bundle = Bundle()
        bundle.putString("order_method", deliveryModeName(deliveryMode))
        bundle.putDouble("value", product.cost)
        bundle.putString("currency", "USD")
        bundle.putString("item", product.name)
        logEvent("cross_sell_view", bundle)
    }

    /**
     * Sends the modifier name as both upsell_name and item. Value is the modifier's unit cost, and
     * quantity is sent separately.
     */
    fun logUpsellAdd(productModifier: ProductModifier, quantity: Int, deliveryMode: DeliveryMode) {
        val bundle = Bundle().apply {
            putString("upsell_name", productModifier.name)
            putString("order_method", deliveryModeName(deliveryMode))
            putDouble("value", productModifier.cost)
            putInt("quantity", quantity)
            putString("currency", "USD")
            putString("item", productModifier.name)
        }
        logEvent("upsell_add", bundle)
    }

    /**
     * Uses the same keys as logUpsellAdd, without quantity.
     */
    fun logUpsellTap(productModifier: ProductModifier, deliveryMode: DeliveryMode) {
        val bundle = Bundle().apply {
            putString("upsell_name", productModifier.name)
            putString("order_method", deliveryModeName(deliveryMode))
            putDouble("value", productModifier.cost)
            putString("currency", "USD")
            putString("item", productModifier.name)
        }
        logEvent("upsell_tap", bundle)
    }

    fun getUpsellSkipMeta() = upsellSkipMeta

    /**
     * Scans every cached category list for the first category that contains the product ID, once
     * for each item bundle built. Any exception, including one from reaching the menu, gives null,
     * so the event is still sent with a null category.
     */
    fun findProductCategory(productId: Long): ProductCategory? {
        return try {
            val menu = Menu2.getInstance()
            val categories = menu.productMenuCache
            categories.values.flatten().find { productCategory ->
                productCategory.products.any { product ->
                    product.productId == productId
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
