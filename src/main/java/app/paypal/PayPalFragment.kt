/*
 * Hosts the PayPal step: it obtains a PayPalViewModel built from the transactionController's
 * transaction model and reacts to its events. Those reactions cover collecting device data,
 * requesting pairing, starting payment and authorization, showing or hiding progress states, and
 * forwarding errors to transactionController. The progress indicator is marked busy once the
 * activity is created and released in onDestroy.
 */
package app.paypal

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.payment2.Message2
import ch.datatrans.payment.exception.TransactionException

class PayPalFragment : BaseFragment() {

    /**
     * The factory, and so modelProvider.get(), runs only when this fragment's ViewModel store has
     * no PayPalViewModel yet.
     */
    val viewModel: PayPalViewModel by viewModels {
        PayPalViewModelFactory(
            transactionModel = transactionController.modelProvider.get()
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progress.setBusy(true)
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        progress.setBusy(false)
    }

    /**
     * Observers are bound to the fragment rather than its view lifecycle, hence the suppressed
     * lint check. The hasObservers guard keeps a repeated call from registering every observer
     * twice.
     */
    @SuppressLint("FragmentLiveDataObserve")
    fun observeViewModel() {
        if (!viewModel.clientMetadataId.hasObservers()) {
            viewModel.clientMetadataId.observe(this, ::collectDeviceData)
            viewModel.collectDataEvent.observe(this, ::storePairingId)
            viewModel.startPaymentEvent.observe(this, ::startPayment)
            viewModel.pairingIdEvent.observe(this, ::onPairingRequest)
            viewModel.dismissEvent.observe(this, ::dismissDialog)
            viewModel.errorEvent.observe(this, ::handleTransactionError)
            viewModel.authState.observe(this, ::handleAuthResult)
        }
    }

    private fun onPairingRequest(o: String?) {
        transactionController.requestPairing(viewModel.transactionModel)
    }

    private fun dismissDialog(o: Unit?) {
        progress.dismiss()
    }

    private fun startPayment(o: String?) {
        transactionController.beginPayment(viewModel.transactionModel)
        transactionController.authorize(viewModel)
    }

    /**
     * Runs when a registered card exists. It collects device data without an existing id and keeps
     * a non-empty result as the pairing id.
     */
    private fun storePairingId(o: Unit?) {
        DeviceDataCollector.instance.collect(requireContext(), null)?.let {
            if (it.isNotEmpty())
                viewModel.transactionModel.pairingId = it
        }
        // Fired after the pairing id is stored, so onPairingRequest passes the updated model to
        // requestPairing.
        viewModel.pairingIdEvent.value = null
    }

    private fun collectDeviceData(clientMetadataId: String?) {
        // The returned id is discarded; the call passes the id from the alias response to
        // collectAndSubmit.
        DeviceDataCollector.instance.collect(requireContext(), clientMetadataId)
    }

    private fun handleAuthResult(state: Message2?) {
        if (state != null)
            progress.show(state)
        else
            progress.hide()
    }

    private fun handleTransactionError(e: TransactionException) {
        transactionController.handleError(viewModel.transactionModel, e)
    }

    companion object
}
