// Stand-in for the PCI Proxy (Datatrans secure fields) card-entry helper that tokenizes a new card
// for checkout. The card provider is not served here: launch answers with a declined tokenization,
// unless a test's own call has set the tokenization id to answer with.
package pci

import android.app.Activity

class PciProxyUiHelper {
    fun launch(activity: Activity, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit, isTest: Boolean) {
        tokenizationId?.let(onSuccess) ?: onError(IllegalStateException("Card tokenization declined"))
    }

    companion object {
        /** Set by a test only: the tokenization id the next cards are answered with (null: declined). */
        @JvmStatic
        var tokenizationId: String? = null
    }
}
