/*
 * Presents an existing response whose body is read from an in-memory byte array. Status, time,
 * headers, trailers and version are copied from the original once, at construction.
 */
package httpcall

import headers.HeaderBlock
import http.ProtocolVersion
import http.StatusCode
import http.Timestamp
import io.ktor.utils.io.ByteReadChannel
import jobs.Job
import kotlin.coroutines.CoroutineContext
import response.Response

internal class DelegatedResponse(override val call: ResponseCall, body: ByteArray, origin: Response) : Response() {
    private val responseJob = Job()

    override val status: StatusCode = origin.status
    override val responseTime: Timestamp = origin.responseTime
    override val headers: HeaderBlock = origin.headers
    override val trailers: HeaderBlock = origin.trailers
    override val version: ProtocolVersion = origin.version
    /**
     * The original context plus this response's own responseJob.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + responseJob

    override val content: ByteReadChannel = ByteReadChannel(body)
}
