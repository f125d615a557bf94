/*
 * Opens an HTTPS connection to v1/transactions/mobile/ under the service base URL and sends the
 * token as a Bearer Authorization header along with the idempotency key. It returns the response
 * body as read by the client.
 */
package app.wallet.xml

import app.text.HttpTransport
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class MobileTransactionCall(
    private val client: DatatransClient,
    private val token: String,
    private val idempotencyKey: String
) : () -> String {

    override fun invoke(): String
    {
        val url = URL(client.serviceUrls.baseUrl() + "v1/transactions/mobile/")
        val headers = mapOf("Authorization" to "Bearer $token", "Idempotency-Key" to idempotencyKey)
        HttpTransport.configure()
        val connection = url.openConnection() as HttpsURLConnection

        // A custom socket factory is set only when HttpTransport provides one.
        HttpTransport.sslSocketFactory?.let { connection.setSSLSocketFactory(it) }

        HttpTransport.configure()
        for ((key, value) in headers) {
            connection.setRequestProperty(key, value)
        }
        // Timeouts are in milliseconds and must be set before reading responseCode, which opens
        // the connection.
        connection.connectTimeout = 30000
        connection.readTimeout = 30000
        HttpTransport.configure()
        val statusCode = connection.responseCode
        // Only 4xx statuses go to handleError; other failing statuses fall through to inputStream.
        if (statusCode in 400..499) {
            HttpTransport.handleError(connection.responseCode, connection.errorStream)
        }
        val res = client.readResponse(connection.inputStream)
        return res
    }
}
