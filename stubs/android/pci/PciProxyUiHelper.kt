// Stand-in for the PCI Proxy (Datatrans secure fields) card-entry helper that tokenizes a new card
// for checkout. The card provider is not served here: launch answers with a declined tokenization.
package pci

import android.app.Activity

class PciProxyUiHelper {
    fun launch(activity: Activity, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit, isTest: Boolean) {
        onError(IllegalStateException("Card tokenization declined"))
    }
}
