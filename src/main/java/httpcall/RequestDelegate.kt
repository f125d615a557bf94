/*
 * Presents an existing request under another call. Every other property is a getter that reads the
 * original each time it is accessed.
 */
package httpcall

import attributes.AttributeMap
import http.Method
import http.ProtocolVersion
import http.Url
import kotlin.coroutines.CoroutineContext
import request.Request

internal class RequestDelegate(
    override val call: ResponseCall,
    private val origin: Request) : Request {

    override val url: Url get() = origin.url
    override val version: ProtocolVersion get() = origin.version
    override val method: Method get() = origin.method
    override val coroutineContext: CoroutineContext get() = origin.coroutineContext
    override val attributes: AttributeMap get() = origin.attributes
}
