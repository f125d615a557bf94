/*
 * Writes a MonitorRegistrationRequest element holding the merchant id, currency and transaction
 * id. The header and body properties follow, written through SigningHelper in that order.
 */
package app.wallet.xml

import app.payment5.AliasRequest

class MonitorRegistrationBuilder(
    private val merchantInfo: AliasRequest,
    private val transactionId: String,
    private val headerProperties: Map<String, String>,
    private val bodyProperties: Map<String, String>
)  : (XmlBuilder) -> Unit {

    override fun invoke(xml: XmlBuilder) {
        xml.writeElementWithDefaults("MonitorRegistrationRequest") { request ->
            request.writeTextElement("merchantId", merchantInfo.merchantId)
            // The currency is fixed to CHF whatever the request contains.
            request.writeTextElement("currency", "CHF")
            request.writeTextElement("transactionId", transactionId)
            SigningHelper.writeHeaderProperties(request, headerProperties)
            SigningHelper.writeBodyProperties(request, bodyProperties)
        }
    }
}
