/*
 * Defines callbacks for HTTP/2 stream events (data, reset, request headers and response headers),
 * each tagged with a stream id. NONE is a shared no-op listener that returns true from each
 * boolean callback and discards the data it receives.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface StreamListener {
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean
    fun onReset(streamId: Int, errorCode: ErrorCode)
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    companion object {
        @JvmField
        val NONE: StreamListener = NoOpStreamListener()

        private class NoOpStreamListener : StreamListener {
            override fun onReset(streamId: Int, errorCode: ErrorCode) {}

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>) = true

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean) =
                true

            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Skipping byteCount bytes discards this chunk's payload, leaving the source just
                // past it for whatever reads next.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
