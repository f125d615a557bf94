/*
 * Sends a Samsung Pay wallet request built from the view model's token and payment, and hands the
 * response data to onWalletToken. Each failure becomes a result object in walletResult whose
 * actions drive the next step. SSL and wallet-service errors re-invoke startWalletRequest or clear
 * walletResult and resetRequest. Any other exception publishes a TransactionException only when
 * the failure action runs.
 */
package samsungpay

import app.module.WalletModule
import app.network.wallet.error.WalletServiceException
import app.wallet.xml.WalletRequest
import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import javax.net.ssl.SSLException

/**
 * Starts the wallet service for the current payment and publishes either the
 * received data or a result message offering retry / reset.
 */
suspend fun startWalletCoroutine(viewModel: WalletViewModel) {
    try {
        // A missing payment throws NullPointerException here, which falls to the generic branch
        // and becomes a failure result.
        val payment = viewModel.transactionModel.payment!!
        val walletService = WalletModule.walletServiceProvider.get()
        val serviceResponse =
            walletService.send(
                WalletRequest(
                    service = walletService,
                    walletToken = viewModel.walletToken,
                    payment = payment,
                    paymentMethod = PaymentMethodType.SAMSUNG_PAY
                ),
                "Unable to start wallet service."
            )
        viewModel.onWalletToken(serviceResponse.data)
    } catch (error: SSLException) {
        // SSLException and WalletServiceException must be caught before Exception, or the generic
        // branch would take them.
        viewModel.walletResult.value =
            WalletModule.results.cancellable(viewModel::startWalletRequest) {
                viewModel.walletResult.value = null
                viewModel.resetRequest.value = null
            }
    } catch (error: WalletServiceException) {
        viewModel.walletResult.value =
            WalletModule.results.retryable(viewModel::startWalletRequest) {
                viewModel.walletResult.value = null
                viewModel.resetRequest.value = null
            }
    } catch (error: Exception) {
        viewModel.walletResult.value = WalletModule.results.failure {
            viewModel.walletResult.value = null
            // A TransactionException passes through unchanged. Any other error is wrapped, taking
            // a BackendException's own transactionId when present and otherwise the transaction
            // model's.
            val exception = error as? TransactionException
                ?: AuthenticationException(
                    error,
                    PaymentMethodType.SAMSUNG_PAY,
                    (error as? BackendException)?.transactionId
                        ?: viewModel.transactionModel.transactionId
                )

            // The fragment observes this and reports it to the controller.
            viewModel.transactionError.value = exception
        }
    }
}
