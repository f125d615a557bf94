/*
 * Emits a 3-D Secure transaction's fields as child elements, meant to be passed as the function
 * argument of XmlWriter.writeElement so they nest one level deeper.
 */
package app.wallet.xml

import app.wallet.model.ThreeDsRequestParams

class TransactionElementLambda(
        private val transaction: ThreeDsRequestParams,
        private val extras: Map<String, String>
) : (XmlWriter) -> Unit {
    override fun invoke(element: XmlWriter) {
        // A null transactionId throws here, before any element is written.
        element.writeTextElement("uppTransactionId", transaction.transactionId!!)
        SigningHelper.writeExtras(element, extras)
        SigningHelper.writeMerchantData(element, transaction.merchantData)
        element.writeTextElement("reqtype", transaction.requestType.value)
        transaction.acquirerAuthorizationCode?.let {
            element.writeTextElement("acqAuthorizationCode", it)
        }
        SigningHelper.writeAmount(element, transaction.amount, transaction.currency)
    }
}
