package app.pinning

import ol.k_2

class CustomHeadersApplier(val headers: HashMap<String, String>) : (k_2) -> Unit {
    override fun invoke(headers: k_2) {
        for ((key, value) in this.headers) {
            // this.headers is the stored map, and the shadowing parameter receives each entry.
            headers.e(key, value)
        }
    }
}
