package app.pinning

import ol.k_2

class DefaultHeadersApplier(val headers: HashMap<String, String>) : (k_2) -> Unit {
    override fun invoke(headers: k_2) {
        for ((key, value) in this.headers) {
            // The parameter shadows the property: this.headers is the source and headers is the
            // target.
            headers.e(key, value)
        }
    }
}
