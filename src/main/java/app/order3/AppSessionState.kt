/*
 * Holds process-wide session values in one singleton: mutable location readiness, selected store,
 * current delivery address, store sort key and fulfillment type, next to shared constants such as
 * the featured-item metadata, the price format and an all-enabled payments configuration. Values
 * live only in memory and take these defaults again when the process restarts.
 */
package app.order3

import app.basket.PaymentsConfig
import app.model.OrderType
import app.drabelio.model.DeliveryAddress
import com.google.android.libraries.places.api.model.TypeFilter
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.Store
import java.text.DecimalFormat
import kotlin.jvm.JvmField

object AppSessionState {

    var locationReady = false

    /**
     * Null until a store is chosen.
     */
    var selectedStore: Store? = null

    var currentOrder: DeliveryAddress? = null

    /** Metadata for featured items */
    @JvmField
    val featuredMetaData = ProductMetaData("featured", "TRUE")

    /** Two-decimal number format */
    @JvmField
    val priceFormat = DecimalFormat("0.00")

    private val regionsFilter = TypeFilter.REGIONS

    /**
     * Every payment kind is on.
     */
    val searchOptions = PaymentsConfig(
        hasPayInStore = true,
        hasCreditCardSupport = true,
        hasGiftCardSupport = true,
        hasGPaySupport = true
    )

    val encodedBytes = byteArrayOf(
        0x00, 0x00,
        0x00, 0x00,
        0x00, 0x00,
        0x00, 0x00,
        0x00, 0x00,
        0x00, 0x00
    )

    var locationSort: String = "nearby"

    /** Selected order type, pickup by default. */
    var fulfillmentType: OrderType = OrderType.PICKUP

}
