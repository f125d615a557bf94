/*
 * Exposes a post request, payment method type and listener as a PaymentProcess. The URL is read
 * from the request on each access, and the viewport values are copied from the type at
 * construction. Three items are built from the default item settings on first access and returned
 * as the item collection.
 */
package app.payment.method

import app.common.PaymentConfig
import app.payment.item.FirstItem
import app.payment.item.PaymentItem
import app.payment.item.SecondItem
import app.payment.item.ThirdItem
import app.wallet.xml.PostRequest
import ch.datatrans.payment.paymentmethods.PaymentMethodType

open class PaymentMethodItem(
    override val postRequest: PostRequest,
    type: PaymentMethodType,
    override val listener: PaymentListener,
    val dismissible: Boolean = false
) : PaymentProcess {

    /**
     * This list is built lazily, so itemSettings() is only called three times on the first read,
     * not at construction.
     */
    open val items: List<PaymentItem> by lazy { listOf(
        FirstItem(PaymentConfig.Default.itemSettings().first, listener),
        SecondItem(PaymentConfig.Default.itemSettings().second, listener),
        ThirdItem(PaymentConfig.Default.itemSettings().third, listener)
    ) }
    override val viewPortWidth: Int = type.viewPortWidth
    override val viewPortAdjustment: String? = type.viewPortAdjustment

    override val url: String
        get() = postRequest.url

    override fun getItemCollection(): kotlin.collections.Collection<*>  {
        return items
    }

    override fun isDismissible(): Boolean {
        return dismissible
    }

    /**
     * Wraps a bare URL in a PostRequest with an empty map and an empty string, and leaves
     * dismissible at its false default.
     */
    constructor(
        url: String,
        type: PaymentMethodType,
        listener: PaymentListener
    ) : this(PostRequest(url, emptyMap<String, String>(), ""), type, listener)
}
