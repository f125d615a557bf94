/*
 * Ties a fragment-scoped WalletViewModel to two activity-scoped models: TransactionController,
 * which supplies the transaction model and receives starts and errors, and WebPaymentViewModel,
 * which shows, hides and resets the sheet's message. onCreate clears the controller's state, then
 * onActivityCreated subscribes to the wallet view model's five LiveData streams. Each stream has
 * one handler: partner info opens a PartnerSheet, start and reset events are forwarded, errors are
 * reported and results toggle the message.
 */
package samsungpay

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.pay.PartnerInfo
import app.pay.PartnerSheet
import app.payment2.Message2
import app.payment2.TransactionController
import app.payment2.WebPaymentViewModel
import ch.datatrans.payment.exception.TransactionException

class SamsungPayFragment : Fragment() {

    companion object

    private val transactionViewModel: TransactionController
            by activityViewModels()

    /**
     * The factory lambda runs on first access to viewModel1 and reads the controller's model
     * holder at that moment, so the wallet view model keeps that transaction model.
     */
    private val viewModel1: WalletViewModel
            by viewModels {
        WalletViewModelFactory(
            transactionViewModel.modelHolder.get()
        )
    }

    private val sheetModel: WebPaymentViewModel by activityViewModels()

    internal fun onTransactionError(error: TransactionException) {
        transactionViewModel.reportError(viewModel1.transactionModel, error)
    }

    /**
     * The wallet coroutine's result actions set walletResult to null, which arrives here and hides
     * the message.
     */
    internal fun onWalletResult(message: Message2?) {
        if (message != null) {
            sheetModel.showMessage(message)
        } else {
            sheetModel.hideMessage()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeWalletData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is activity-scoped, so its state outlives this fragment and is cleared
        // each time the fragment is created.
        transactionViewModel.stateLiveData.value = null
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeWalletData() {
        // Only partnerInfo is checked, standing in for all five streams. While earlier observers
        // are still attached, this avoids registering duplicates. The fragment itself is the
        // owner, not its view lifecycle, which is why the lint warning is suppressed.
        if (!viewModel1.partnerInfo.hasObservers()) {
            viewModel1.partnerInfo.observe(this, ::onPartnerInfoReceived)
            viewModel1.startRequest.observe(this, ::onStartRequested)
            viewModel1.resetRequest.observe(this, ::onResetRequested)
            viewModel1.transactionError.observe(this, ::onTransactionError)
            viewModel1.walletResult.observe(this, ::onWalletResult)
        }
    }

    private fun onPartnerInfoReceived(partnerInfo: PartnerInfo) {
        val paymentConfig = viewModel1.transactionModel.paymentConfig
        // This throws NullPointerException if the payment config carries no Samsung Pay config.
        val samsungPayConfig = paymentConfig.samsungPayConfig!!
        val samsungPartnerInfo = samsungPayConfig
            .createPartnerInfo(paymentConfig.autoCapture)
        val partnerSheet = PartnerSheet(requireContext(), samsungPartnerInfo)

        partnerSheet.show(
            partnerInfo,
            PartnerCallback(this, partnerSheet)
        )
    }

    /**
     * The Unit payload is only an event signal and is ignored.
     */
    private fun onStartRequested(start: Unit) {
        transactionViewModel.startTransaction(viewModel1.transactionModel)
    }

    private fun onResetRequested(data: Unit) {
        sheetModel.reset()
    }

}
