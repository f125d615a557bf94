/*
 * Appends every stored header pair onto a Ktor HeadersBuilder, adding values rather than replacing
 * existing ones.
 */
package app.pinning

import io.ktor.http.HeadersBuilder

class CustomHeadersApplier(val headers: HashMap<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        for ((key, value) in this.headers) {
            headers.append(key, value)
        }
    }
}
