// Stand-in for the Datatrans payment SDK's card-entry sheet (ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity).
// No card gateway is reached here: the sheet declines the registered tokenization at once and closes.
package ch.datatrans.payment.bottomsheet.tokenization

import android.app.Activity
import android.os.Bundle
import ch.datatrans.payment.api.tokenization.PCIPTokenizationRegistry
import ch.datatrans.payment.exception.PCIPTokenizationException

class PCIPTokenizationRequestSheetActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PCIPTokenizationRegistry.tokenization?.fail(PCIPTokenizationException("declined"))
        finish()
    }
}
