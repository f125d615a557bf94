/*
 * Asks the wallet service to start a Google Pay wallet step for the stored payment and wallet
 * token, then either completes with the returned token or passes token and expiry date to the
 * state controller. SSL and service failures become error states on resultLiveData with retry and
 * reset actions, and any other exception goes to handleFailure.
 */
package app.googlepay

import app.core.service.errors.ServiceException
import app.order.OrderState
import app.payment5.Payment
import app.sdk.PaymentSdk
import app.wallet.xml.StartWalletLambda
import app.wallet.xml.WalletService
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import javax.net.ssl.SSLException

/**
 * Coroutine body that starts Google Pay for the view model.
 */
public suspend fun GooglePayViewModel.startGooglePayLambda() {
    // Asking the wallet service for the Google Pay data of the wallet token and
    // then handing the returned token on.
    try {
        // A null payment throws here and, being an Exception, ends in handleFailure.
        val payment: Payment = transactionModel.payment!!
        val walletService: WalletService = PaymentSdk.instance.walletService
        val result: OrderState = walletService.execute(
            StartWalletLambda(walletService, walletToken, payment, PaymentMethodType.GOOGLE_PAY),
            "Unable to start wallet service."
        )
        // A null isCompleted counts as not completed, so the token goes to processToken.
        if (result.isCompleted == true) {
            completeWithToken(token = result.token)
        } else {
            stateController.processToken(result.token, result.expiryDate)
        }
    } catch (e: SSLException) {
        resultLiveData.setValue(
            PaymentSdk.errorStates.sslError(
                WalletRequestRef(viewModel = this),
                ResetStatesLambda(viewModel = this)
            )
        )
    } catch (e: ServiceException) {
        resultLiveData.setValue(
            PaymentSdk.errorStates.serviceError(
                GooglePayViewModel.WalletRequestStarter(viewModel = this),
                GooglePayViewModel.ResetStateAction(viewModel = this)
            )
        )
    } catch (e: Exception) {
        // This general branch must stay last, or it would take over the SSL and service branches
        // above.
        handleFailure(failure = e)
    }
}
