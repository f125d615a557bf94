/*
 * Writes a directory3dService version 1 request to an XmlWriter, passing merchantId with the body
 * element and filling the transaction's request element with the attributes map and then
 * extraAttributes.
 */
package app.wallet.xml

internal class Directory3dServiceXml(
    private val merchantId: String,
    private val attributes: Map<String, String>,
    private val extraAttributes: Map<String, String>
) : (XmlWriter) -> Unit {

    override fun invoke(xml: XmlWriter) {
        buildDirectory3dService(xml)
    }

    private fun buildDirectory3dService(xml: XmlWriter) {
        xml.writeElementWithDefaults("directory3dService", mapOf("version" to 1)) {
            writeElementWithDefaults("body", mapOf("merchantId" to merchantId)) {
                writeElementWithDefaults("transaction") {
                    writeElementWithDefaults("request") {
                        // writeAttributes is taken from XmlCodec, so this block brings it into
                        // scope on the writer; attributes are written before extraAttributes.
                        with(XmlCodec) {
                            writeAttributes(attributes)
                            writeAttributes(extraAttributes)
                        }
                    }
                }
            }
        }
    }

}
