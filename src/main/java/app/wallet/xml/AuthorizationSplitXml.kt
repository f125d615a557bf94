/*
 * Builds an authorizationSplit request, version 4, on an XmlWriter by nesting body, transaction
 * and request elements; the request element's content is produced by TransactionElementLambda from
 * the same settings and extras.
 */
package app.wallet.xml

import app.request.ThreeDsRequestParams

/**
 * Request builder for <authorizationSplit version="4">.
 */
internal class AuthorizationSplitXml(
    private val settings: ThreeDsRequestParams,
    private val extras: Map<String, String>
) : (XmlWriter) -> Unit {

    override fun invoke(xml: XmlWriter) {
        buildAuthorizationSplit(xml)
    }

    private fun buildAuthorizationSplit(xml: XmlWriter) {
        xml.writeElementWithDefaults("authorizationSplit", mapOf("version" to 4)) {
            writeElementWithDefaults("body", mapOf("merchantId" to settings.merchantId)) {
                writeElementWithDefaults("transaction", mapOf("refno" to settings.refno)) {
                    writeElementWithDefaults("request") { TransactionElementLambda(settings, extras).invoke(this) }
                }
            }
        }
    }
}
