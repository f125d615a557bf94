/*
 * Copies its header map into a HeadersBuilder with append, so repeated names gain extra values.
 */
package app.pinning

import io.ktor.http.HeadersBuilder

class DefaultHeadersApplier(val headers: HashMap<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        for ((key, value) in this.headers) {
            headers.append(key, value)
        }
    }
}
