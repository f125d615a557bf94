/*
 * Wraps a buffered body as a call. Init points a delegating request and response at this call, and
 * responseContent opens a new channel over the same bytes on every call.
 */
package httpcall

import client.Client
import io.ktor.utils.io.ByteReadChannel
import request.Request
import response.Response

internal class ResponseCall(
    client: Client,
    request: Request,
    response: Response,
    private val responseBody: ByteArray) : RequestBuilder(client) {

    init {
        setRequest(RequestDelegate(this, request))
        setResponse(DelegatedResponse(this, responseBody, response))
    }

    private val ready: Boolean = true
    override fun ready(): Boolean = ready

    override suspend fun responseContent(): ByteReadChannel = ByteReadChannel(responseBody)
}
