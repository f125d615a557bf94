/*
 * Runs the screen for one transaction by turning the events of a TransactionViewModel into calls
 * on the transaction controller, the dialog host or the SDK object. The view model is built from
 * the controller's model and starts its work as soon as it is created. Tokens it emits go to the
 * SDK object together with the view model and the activity. Success, cancellation and exceptions
 * go to transactionController(), and dialogState shows or hides a message. The dialog host stays
 * marked busy from activity creation until onDestroy.
 */
package melrivel.payment.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import ch.datatrans.payment.exception.TransactionException
import ch.melrivel.payment.sdk.a_2
import app.payment2.Message2
import ui.BaseFragment

internal class MelrivelPaymentFragment : BaseFragment() {
    /**
     * The delegate is lazy, so the factory runs on first access in observeViewModel; the
     * controller's model must already exist at that point.
     */
    private val viewModel: TransactionViewModel by viewModels {
        TransactionViewModelFactory(
            transactionController().modelHolder.model()
        )
    }

    // region Lifecycle

    private val melrivelSdk = a_2()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialogHost().setBusy(true)

        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogHost().setBusy(false)
    }

    // endregion

    // region ViewModel callbacks

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        with(viewModel) {
            // Observers are bound to the fragment rather than its view lifecycle, so this guard
            // stops a repeated onActivityCreated from adding duplicates. Checking tokenEvent alone
            // is enough because all seven observers are registered together.
            if (!tokenEvent.hasObservers()) {
                tokenEvent.observe(this@MelrivelPaymentFragment) { launchPaymentFlow(it) }
                aliasEvent.observe(this@MelrivelPaymentFragment) { launchAliasFlow(it) }
                unitEvent.observe(this@MelrivelPaymentFragment) { onTransactionSuccess(it) }
                errorEvent.observe(this@MelrivelPaymentFragment) { onPaymentCancelled(it) }
                exceptionEvent.observe(this@MelrivelPaymentFragment) { handleTransactionError(it) }
                dialogState.observe(this@MelrivelPaymentFragment) { handleDialogState(it) }
                dismissEvent.observe(this@MelrivelPaymentFragment) { onRegistrationDone(it) }
            }
        }
    }

    private fun handleTransactionError(exception: TransactionException) {
        transactionController().handleError(viewModel.transactionModel, exception)
    }

    /**
     * The view model sets null from the dismiss and retry handlers of its dialogs, which hides the
     * dialog here.
     */
    private fun handleDialogState(message: Message2?) {
        if (message != null) dialogHost().show(
            message
        )
        else dialogHost().hide()
    }

    private fun launchPaymentFlow(token: String) =
        melrivelSdk.g(
            token,
            viewModel,
            requireActivity()
        )

    private fun onTransactionSuccess(unit: Unit?) = transactionController().complete(viewModel.transactionModel)

    private fun launchAliasFlow(token: String) =
        melrivelSdk.h(
            token,
            viewModel,
            requireActivity()
        )

    /**
     * errorEvent is emitted when the SDK result is TW_B_ERROR.
     */
    private fun onPaymentCancelled(unit: Unit?) = transactionController().cancel()

    /**
     * dismissEvent comes from the dismiss handlers of the retryable dialogs.
     */
    private fun onRegistrationDone(unit: Unit?) = dialogHost().close()

    // endregion

    companion object {
    }
}
