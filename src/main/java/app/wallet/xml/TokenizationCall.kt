/*
 * Sends the card JSON, encoded as UTF-8, to v1/tokenizations/ under the service base URL through
 * HttpTransport.send, and returns the response body read by the client.
 */
package app.wallet.xml

import app.text.HttpTransport
import java.net.URL

class TokenizationCall(
    private val client: DatatransClient,
    private val cardJson: String
): () -> String {

    override fun invoke(): String
    {
        val url = URL(client.serviceUrls.baseUrl() + "v1/tokenizations/")
        val body = cardJson.toByteArray(Charsets.UTF_8)
        val inputStream = HttpTransport.send(url, null, "application/json", body, true)
        return client.readResponse(inputStream)
    }
}
