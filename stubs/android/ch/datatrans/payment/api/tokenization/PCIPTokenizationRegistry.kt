// Stand-in for the Datatrans payment SDK's tokenization registry (ch.datatrans.payment.api.tokenization.PCIPTokenizationRegistry; the SDK is not served by Maven Central): holds the tokenization under way, if any.
package ch.datatrans.payment.api.tokenization

object PCIPTokenizationRegistry {
    var tokenization: PCIPTokenization? = null

    fun clear() {
        tokenization = null
    }
}
