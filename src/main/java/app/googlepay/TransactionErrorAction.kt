/*
 * Error action that clears the shown message, then raises the Google Pay exception on errorSignal.
 */
package app.googlepay

import ch.datatrans.payment.exception.GooglePayTransactionException

internal class TransactionErrorAction(
    private val viewModel: GooglePayViewModel,
    private val exception: GooglePayTransactionException
) : () -> Unit {
    override fun invoke() {
        viewModel.resultLiveData.value = null
        viewModel.errorSignal.value = exception
    }
}
