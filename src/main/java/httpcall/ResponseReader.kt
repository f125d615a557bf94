package httpcall

import buffer.readBytes

/**
 * The response channel can only be read once. This reads the whole body into a byte array
 * and returns a call whose response can be read again from that array.
 */
suspend fun readResponse(requestBuilder: RequestBuilder): RequestBuilder {

    val readChannel = requestBuilder.response().content
    // Consumes the original channel; afterwards only the returned call's byte copy can supply the
    // body.
    val packet = readChannel.readRemaining()
    val bytes = packet.readBytes()
    return ResponseCall(
        requestBuilder.client(),
        requestBuilder.request(),
        requestBuilder.response(),
        bytes
    )
}
