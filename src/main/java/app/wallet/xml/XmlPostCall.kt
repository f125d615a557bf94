/*
 * Posts an XML body as text/xml to the given URL and returns whatever XmlCodec's verifyResponse
 * gives for the reply.
 */
package app.wallet.xml

import java.net.URL

internal class XmlPostCall(
    private val connection: BackendClient,
    private val url: URL,
    private val xmlBody: String
) : () -> Any? {

    override fun invoke(): Any? {
        val response = connection.post(
            url = url,
            content = xmlBody,
            mediaType = "text/xml"
        )
        return with(XmlCodec) { response.verifyResponse() }
    }

}
