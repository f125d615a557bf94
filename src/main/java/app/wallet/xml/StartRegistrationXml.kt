/*
 * Writes a StartRegistrationRequest element with merchantId, a fixed CHF currency and refno as
 * text elements, followed by the card number and expiry date, the attributes and the extra
 * attributes through XmlCodec helpers, all taken from the AliasRequest and the maps passed in.
 */
package app.wallet.xml

import app.payment5.AliasRequest

internal class StartRegistrationXml(
    private val registration: AliasRequest,
    private val attributes: Map<String, String>,
    private val extraAttributes: Map<String, String>
) : (XmlWriter) -> Unit {

    override fun invoke(xml: XmlWriter) {
        xml.run {
            writeElementWithDefaults("StartRegistrationRequest") {
                writeTextElement(name = "merchantId", text = registration.merchantId)
                writeTextElement(name = "currency", text = "CHF")
                writeTextElement(name = "refno", text = registration.refno)
                with(XmlCodec) {
                    writeCardFields(cardNumber = registration.cardNumber, expiryDate = registration.expiryDate)
                    writeAttributes(attributes)
                    writeExtraAttributes(extraAttributes)
                }
            }
        }
    }

}
