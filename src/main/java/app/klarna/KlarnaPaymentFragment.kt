/*
 * Hosts the Klarna payment screen by creating a KlarnaViewModel from the current transaction
 * model, observing its events and driving a KlarnaPaymentView and a pay button. Once the view
 * model publishes a token, the Klarna view receives its category, a callback and the token;
 * pressing pay disables the button and fires an event that asks the Klarna view to authorize.
 * Results come back through paymentResult, where null advances the payment flow and a message is
 * shown as an error. Transaction progress goes to the transaction controller, while loading state
 * and reset flags are kept in the shared payment view model.
 */
package app.klarna

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.R
import app.base.BaseFragment
import app.core.RequestBuilder
import app.text.bindText as applyText
import app.core.highlight
import app.core.titleText
import app.payment2.Message2
import app.text.ErrorMessage
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView

class KlarnaPaymentFragment : BaseFragment() {
    private lateinit var paymentView: KlarnaPaymentView
    private lateinit var payButton: Button
    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation;
     * the factory receives the transaction model current at that moment.
     */
    private val viewModel: KlarnaViewModel by viewModels {
        ViewModelFactory(transactionController().transactionHolder.transactionModel())
    }
    /**
     * Last loading state sent to the shared progress indicator; setLoading compares against it to
     * skip repeated posts, and onStart replays it.
     */
    private var isLoading: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        paymentViewModel().apply {
            // Back and home presses reset the payment flow while this screen is shown; onDestroy
            // turns the home reset off again.
            setResetOnBack(true)
            setResetOnHome(true)
            startMessage(PaymentMethodType.KLARNA.titleText().resolve(requireContext()))
        }
        // Runs after onCreateView has produced a view, which the viewLifecycleOwner observers
        // below depend on.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.klarna_payment_fragment, container, false)

        paymentView = view.findViewById<KlarnaPaymentView>(R.id.klarna_payment_view)

        payButton = view.findViewById<Button>(R.id.pay_button).apply {
            setOnClickListener {
                onPayClicked()
            }
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the progress indicator in case this screen was still loading when it was
        // destroyed.
        setLoading(false)
        paymentViewModel().setResetOnHome(false)
    }

    override fun onStart() {
        super.onStart()
        // Restores the process state for this screen; onStop clears it so a stopped screen does
        // not leave it set.
        paymentViewModel().setProcessState(isLoading)
    }

    override fun onStop() {
        super.onStop()
        paymentViewModel().setProcessState(false)
    }

    private fun setLoading(loading: Boolean) {
        // Only changes are posted, and postValue allows this to be called from any thread.
        if (isLoading != loading) {
            isLoading = loading
            paymentViewModel().progressVisible.postValue(isLoading)
        }
    }

    private fun onPayClicked() {
        // Disabling first keeps a second tap from starting another authorization.
        viewModel.payButtonEnabled.postValue(false)
        // Setting the value, even to null, notifies the authorizeEvents observer, which calls
        // authorize on the Klarna view.
        viewModel.authorizeEvents.value = null
    }

    private fun onTransactionError(ex: TransactionException) {
        transactionController().onTransactionError(viewModel.transactionModel, ex)
    }

    private fun onTokenResult(result: Message2?) {
        // Example: a cancel or dismiss action in the view model sets paymentResult to null, which
        // lands here and advances the flow; any Message2 hides progress and is shown as an error.
        when (result) {
            null -> {
                paymentViewModel().advanceToNext()
            }
            else -> {
                setLoading(false)
                paymentViewModel().setError(result)
            }
        }
    }

    private fun onPayButtonVisibilityChanged(visible: Boolean) {
        payButton.isVisible = visible
        if (visible) {
            payButton.highlight(1500L)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        // These observers are owned by the fragment and outlive the view; all five are added
        // together, so checking one of them keeps a re-run from adding a second set, since each
        // method reference is a new observer.
        if (!viewModel.authorizationData.hasObservers()) {
            viewModel.authorizationData.observe(this, this::onPaymentDataReady)
            viewModel.refreshEvents.observe(this, this::onPaymentStarted)
            viewModel.dismissEvents.observe(this, this::onSubmitRequested)
            viewModel.errorEvents.observe(this, this::onTransactionError)
            viewModel.paymentResult.observe(this, this::onTokenResult)
        }
        // Tied to the view lifecycle, so they are removed when the view is destroyed and added
        // again for each new view.
        viewModel.authorizeEvents.observe(viewLifecycleOwner, this::onAuthorizeRequested)
        viewModel.payButtonVisible.observe(viewLifecycleOwner, this::onPayButtonVisibilityChanged)
        viewModel.payButtonEnabled.observe(viewLifecycleOwner, this::onPayButtonEnabledChanged)
        viewModel.tokenState.observe(viewLifecycleOwner, this::onPayButtonConfigChanged)
    }

    private fun onPaymentStarted(event: Unit) {
        transactionController().onPaymentStarted(viewModel.transactionModel)
    }

    private fun onPaymentDataReady(data: KlarnaToken) {
        // The controller hears that the payment finished as soon as the token arrives, before the
        // Klarna view is initialized.
        transactionController().onPaymentFinished(viewModel.transactionModel)

        // Destructures in KlarnaToken constructor order: the auth token first, then the payment
        // category.
        val (authToken, category) = data
        paymentView.apply {
            // Category and callback are set before initialize, so both are in place when
            // initialization starts.
            setCategory(category)
            registerPaymentViewCallback(PaymentViewCallback(this@KlarnaPaymentFragment))
            initialize(authToken, RequestBuilder.config().returnUrl)
        }
    }

    private fun onPayButtonConfigChanged(message: ErrorMessage) {
        payButton.applyText(message)
    }

    private fun onPayButtonEnabledChanged(enabled: Boolean) {
        payButton.isEnabled = enabled
    }

    private fun onSubmitRequested(event: Unit) {
        // A dismiss event from a cancelled network or SSL error message ends up cancelling the
        // whole payment.
        paymentViewModel().cancel()
    }

    private fun onAuthorizeRequested(event: Unit) {
        paymentView.authorize(true, null)
    }

    companion object
}
