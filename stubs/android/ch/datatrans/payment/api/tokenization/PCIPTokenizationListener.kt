// Stand-in for the Datatrans payment SDK's tokenization callbacks (ch.datatrans.payment.api.tokenization.PCIPTokenizationListener).
package ch.datatrans.payment.api.tokenization

import ch.datatrans.payment.exception.PCIPTokenizationException

interface PCIPTokenizationListener {
    fun onTokenizationSuccess(success: PCIPTokenizationSuccess)

    fun onTokenizationError(exception: PCIPTokenizationException)

    fun onTokenizationCancel()
}
