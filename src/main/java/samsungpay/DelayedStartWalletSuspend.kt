/*
 * Waits one second, then asks the view model to start its wallet request.
 */
package samsungpay

import kotlinx.coroutines.delay

suspend fun delayedStartWalletSuspend(viewModel: WalletViewModel) {
    delay(1000)
    viewModel.startWalletRequest()
}
