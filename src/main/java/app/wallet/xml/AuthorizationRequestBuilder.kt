/*
 * Builds the XML for an authorization call as a function applied to an XmlBuilder. It writes
 * authorizationService (version 5), then body, transaction and request, each inside its parent's
 * lambda, and hands the request contents to MapSyncSource together with the Ref holders.
 */
package app.wallet.xml

import app.payment5.Payment
import app.response.ResponseProperties
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod
import kotlin.jvm.internal.Ref

class AuthorizationRequestBuilder(
    private val transactionInfo: Payment,
    private val savedPaymentMethod: SavedPaymentMethod,
    private val aliasHolder: Ref.ObjectRef<String>,
    private val maskedHolder: Ref.ObjectRef<String>,
    private val merchantProperties: Map<String, String>,
    private val responseProperties: ResponseProperties,
    private val merchantId: String,
    private val cardHolder: Ref.ObjectRef<String>
) : (XmlBuilder) -> Unit {

    override fun invoke(xml: XmlBuilder) {
        // The body's merchantId comes from the payment, while the separate merchantId constructor
        // value reaches only MapSyncSource.
        xml.writeElementWithDefaults("authorizationService", mapOf("version" to 5))
        { service ->
            service.writeElementWithDefaults("body", mapOf("merchantId" to transactionInfo.merchantId))
            { body ->
                body.writeElementWithDefaults("transaction", mapOf("refno" to transactionInfo.refno)) { transaction ->
                    transaction.writeElementWithDefaults("request", callback = MapSyncSource(transactionInfo, savedPaymentMethod, aliasHolder, maskedHolder, merchantProperties, responseProperties, merchantId, cardHolder))
                }
            }
        }
    }
}
