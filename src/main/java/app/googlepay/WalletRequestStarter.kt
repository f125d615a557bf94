/*
 * Action that restarts the view model's Google Pay wallet request.
 */
package app.googlepay

internal class WalletRequestStarter(
    private val receiver: GooglePayViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.startWalletRequest()
    }
}
