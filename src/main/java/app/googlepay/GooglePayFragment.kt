/*
 * Runs the Google Pay step. It creates a per-fragment GooglePayViewModel from the model held by
 * the activity-scoped TransactionController, subscribes to that view model's signals and forwards
 * them to the shared WebPaymentViewModel and TransactionController. When a PaymentDataRequest
 * arrives, it opens Google Pay through AutoResolveHelper with request code 3333. The wallet result
 * with that code is passed back to the view model's handleWalletResult inside a coroutine.
 * Observers are registered once, from onActivityCreated.
 */
package app.googlepay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ch.datatrans.payment.api.TransactionRegistry
import ch.datatrans.payment.exception.TransactionException
import app.payment.method.PaymentProcess
import app.payment2.Message2
import app.payment2.TransactionController
import app.payment2.WebPaymentViewModel
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import kotlinx.coroutines.launch

class GooglePayFragment : Fragment() {

    private val webPaymentViewModel by activityViewModels<WebPaymentViewModel>()

    private val transactionViewModel by activityViewModels<TransactionController>()

    /**
     * The viewModels delegate is lazy, so the factory reads the controller's current model on
     * first access. Building GooglePayViewModel runs its initialize step, which may post the
     * payment request or report an error straight away.
     */
    private val googlePayViewModel by viewModels<GooglePayViewModel> {
        GooglePayViewModelFactory(transactionViewModel.modelHolder.getModel())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModels()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 3333 is the request code used when the Google Pay payment data request was started
        if (requestCode == 3333) {
            // handleWalletResult is a suspend function, so it runs in lifecycleScope; results with
            // any other request code fall through to the default handling.
            lifecycleScope.launch {
                googlePayViewModel.handleWalletResult(resultCode, data)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Writing null signals to observers of the shared controller that this fragment has been
        // created; the value itself carries nothing.
        transactionViewModel.fragmentCreatedSignal.value = null
    }

    private fun handleTransactionError(e: TransactionException) {
        transactionViewModel.handleError((googlePayViewModel.transactionModel), e)
    }

    /**
     * Starts the Google Pay activity with the previously initialized [PaymentDataRequest].
     */
    private fun startGooglePay(request: PaymentDataRequest) {
        // Without a registered transaction or options, the production Google Pay environment is
        // used.
        val isTesting = TransactionRegistry.transaction?.options?.isTesting ?: false

        val googlePaymentsClient = Wallet.getPaymentsClient(
            requireContext(),
            Wallet.WalletOptions.Builder()
                .setEnvironment(if (isTesting) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )

        // Opens the Google Pay sheet for the host activity; the outcome is tagged with 3333, the
        // same code onActivityResult checks.
        AutoResolveHelper.resolveTask(
            googlePaymentsClient.loadPaymentData(request),
            requireActivity(), 3333
        )
    }

    private fun handlePaymentToken(message: Message2?) {
        // A null result clears any token held by the shared web payment view model.
        if(message != null) {
            webPaymentViewModel.setToken(message)
        } else webPaymentViewModel.clearToken()
    }

    private fun handleProcessUpdate(process: PaymentProcess) {
        // The web process view is made visible before the new process is handed over.
        webPaymentViewModel.setVisible(true)

        webPaymentViewModel.updateProcess(process)
    }

    private fun handleVisibilityChange(visible: Boolean) {
        webPaymentViewModel.setVisible(visible)
    }

    private fun handleTransactionModelUpdate() {
        transactionViewModel.onModelChanged(googlePayViewModel.transactionModel)
    }

    private fun handleRetry() {
        webPaymentViewModel.retry()
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModels() {
        // Observers are bound to the fragment's own lifecycle rather than its view's, which is
        // what the lint suppression covers; the guard keeps a repeated call from registering a
        // second set of observers.
        if (!googlePayViewModel.paymentDataRequestSignal.hasObservers()) {
            googlePayViewModel.paymentDataRequestSignal.observe(this, ::startGooglePay)
            googlePayViewModel.refreshSignal.observe( this) { handleTransactionModelUpdate() }
            googlePayViewModel.retrySignal.observe(this) { handleRetry() }
            googlePayViewModel.errorSignal.observe(this, ::handleTransactionError)
            googlePayViewModel.resultLiveData.observe(this, ::handlePaymentToken)
            googlePayViewModel.processingState.observe(this, ::handleVisibilityChange)
            googlePayViewModel.webProcessSignal.observe(this, ::handleProcessUpdate)
        }
    }

    companion object
}
