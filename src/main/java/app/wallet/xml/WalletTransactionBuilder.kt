/*
 * Writes the walletTransactionService XML request for a wallet payment through an XmlWriter.
 * invoke nests walletTransactionService (with a version attribute), body (with merchantId),
 * walletTransaction and request. It then fills request with the refno, the payload fields for the
 * chosen payment method, and the refno2/refno3 and property elements that SigningHelper writes.
 */
package app.wallet.xml

import app.payment5.Payment
import ch.datatrans.payment.paymentmethods.PaymentMethodType

internal class WalletTransactionBuilder(private val transaction: Payment,
                                       private val paymentMethod: PaymentMethodType,
                                       private val payload: String,
                                       private val properties: Map<String, String>


) : (XmlWriter) -> Unit {

    override fun invoke(writer: XmlWriter) {
        appendWalletTransactionService(writer)
    }

    private fun appendWalletTransactionService(writer: XmlWriter) {
        val version = 3
        val attributes = mapOf(
            "version" to version
        )
        writer.writeElement("walletTransactionService", attributes) {
            it.writeElement("body", mapOf("merchantId" to transaction.merchantId)) {
                it.writeElement("walletTransaction") {
                    it.writeElement("request") { with(it) {
                        writeTextElement("refno", transaction.refno)
                        // 21 and 22 are the ordinals of the Google Pay and Samsung Pay payment method types
                        when (paymentMethod.ordinal) {
                            21 -> {
                                // The Google Pay payload is wrapped in a CDATA section. This is
                                // the only branch that also writes amount and currency; Samsung
                                // Pay sends just its payload.
                                writeTextElement("googlePayData", "<![CDATA[" + payload + "]]>", false)
                                writeIntElement("amount", transaction.amount)
                                writeTextElement("currency", transaction.currencyCode)
                            }

                            22 -> {
                                writeTextElement("samsungPayData", payload)
                            }

                            else -> {}
                        }

                        // These calls run after the payment-method elements, so refno2/refno3 and
                        // the properties always come last inside request, whichever branch ran.
                        appendRefno2Refno3Sign()
                        appendAuthorizationParameters(properties)
                    } }
                }
            }
        }
    }

    private fun XmlWriter.appendRefno2Refno3Sign() {
        SigningHelper.writeRefnos(this, transaction.refno2, transaction.refno3)
    }

    private fun XmlWriter.appendAuthorizationParameters(properties: Map<String, String>) {
        SigningHelper.writeProperties(this, properties)
    }

}
