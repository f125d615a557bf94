package ch.datatrans.payment.api.tokenization

import android.app.Activity
import android.content.Intent

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity
import ch.datatrans.payment.exception.PCIPTokenizationException
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.CvvOnlyCard
import ch.datatrans.payment.paymentmethods.PaymentMethodType

import res.AnimRes

/**
 * Object that holds the parameter for a PCIP tokenization request.
 *
 * @property [merchantId] The merchant ID.
 */
class PCIPTokenization internal constructor(internal val merchantId: String) {

    /**
     * Constructs a [PCIPTokenization] for an existing card.
     *
     * @param merchantId The merchant ID.
     * @param card Card to be tokenized using PCIP tokenization.
     */
    constructor(merchantId: String, card: Card) : this(merchantId, listOf(card.type)) {
        // Delegates through the list constructor, so both card and paymentMethodTypes (holding
        // only the card's type) are set.
        this.card = card
    }

    /**
     * Constructs a [PCIPTokenization] for an existing card where only the CVV is entered.
     *
     * @param merchantId The merchant ID.
     * @param cvvOnlyCard CVV only card to be tokenized using PCIP tokenization.
     */
    constructor(merchantId: String, cvvOnlyCard: CvvOnlyCard) : this(merchantId) {
        // Only cvvOnlyCard is set here; card and paymentMethodTypes stay null.
        this.cvvOnlyCard = cvvOnlyCard
    }

    /**
     * Constructs a [PCIPTokenization] for a new card.
     *
     * @param merchantId The merchant ID.
     * @param paymentMethodTypes The payment method types.
     */
    constructor(merchantId: String, paymentMethodTypes: List<PaymentMethodType>) : this(merchantId) {
        this.paymentMethodTypes = paymentMethodTypes
    }

    /**
     * Set a [PCIPTokenizationListener] to receive tokenization callbacks.
     */
    var listener: PCIPTokenizationListener? = null

    /**
     * Set of options for the tokenization.
     */
    var options = PCIPTokenizationOptions()

    /**
     * Written only by the constructors; the card path and the CVV-only path never set each other's
     * field.
     */
    internal var card: Card? = null
        private set
    internal var cvvOnlyCard: CvvOnlyCard? = null
        private set
    internal var paymentMethodTypes: List<PaymentMethodType>? = null
        private set

    /**
     * finish, fail and cancel each notify the listener, if any, then clear the registry; with no
     * listener only the clearing happens.
     */
    internal fun finish(success: PCIPTokenizationSuccess) {
        listener?.onTokenizationSuccess(success)
        PCIPTokenizationRegistry.clear()
    }

    internal fun fail(exception: PCIPTokenizationException) {
        listener?.onTokenizationError(exception)
        PCIPTokenizationRegistry.clear()
    }

    internal fun cancel() {
        listener?.onTokenizationCancel()
        PCIPTokenizationRegistry.clear()
    }

    internal fun start(activity: Activity) {
        activity.startActivity(Intent(activity, PCIPTokenizationRequestSheetActivity::class.java))
        // Exit animation 0 leaves the calling activity without a transition while the sheet
        // appears.
        activity.overridePendingTransition(AnimRes.RequestSheetStyleAppearAnimation, 0)
    }

}
