/*
 * Holds the card form's input state and decides on creation whether the flow starts at the card
 * number step or goes straight to CVV. It checks for a CVV-only card from the tokenization
 * registry. If one is found, the CVV length and expiry are prefilled from it. Otherwise the card
 * number step is emitted. Card types set later rebuild the logo list, and the CVV length drives
 * the length and validity values observed by the UI.
 */
package cardform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.text.ErrorMessage
import app.text.EventLiveData
import cardinput.CardInput
import cardinput.ModifierSelectionBuilder
import ch.datatrans.payment.api.tokenization.PCIPTokenizationRegistry
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.CvvOnlyCard
import ch.datatrans.payment.paymentmethods.PaymentMethodType

internal class CvvViewModel : ViewModel() {
    var cardTypeList: List<PaymentMethodType> = emptyList()

    val cardInput = CardInput("")
    val expiryInput = ModifierSelectionBuilder("")
    var selectedType = CardNumberInput.EMPTY

    /**
     * Must run before cardTypeLogos below reads defaultLogoResource, because init blocks and
     * property initializers run in declaration order.
     */
    init {
        CardTypeInfo.initialize()
    }

    val cardTypeLogos = MutableLiveData(listOf(CardTypeInfo.defaultLogoResource))
    val textEvents = MutableLiveData<ErrorMessage>()

    val cvvLength = MutableLiveData<Int>()
    val cvvValid = MutableLiveData<Boolean>()

    val stepEvents = EventLiveData<Step>()
    val cardEvents = MutableLiveData<Card>()
    val cvvEvents = MutableLiveData<String>()
    val cvvOnlyCards = MutableLiveData<CvvOnlyCard>()

    val tokenization = PCIPTokenizationRegistry.getTokenization()

    /**
     * Placed after tokenization so that hasCvvOnlyCard sees it assigned.
     */
    init {
        if (hasCvvOnlyCard()) {
            // Relies on hasCvvOnlyCard having just found both values present.
            val cvvOnlyCard = tokenization!!.cvvOnlyCard!!
            cvvOnlyCards.value = cvvOnlyCard
            setCvvLength(cvvOnlyCard.type.cvvLength)
            // The month and year are joined with no separator.
            expiryInput.setText("${cvvOnlyCard.expiryDate.getFormattedMonth()}${cvvOnlyCard.expiryDate.getFormattedYear()}")
        } else
            stepEvents.value = Step.CARD_NUMBER
    }

    fun setCvvLength(length: Int) {
        cardInput.cvvLength = length
        cvvLength.value = length
        // A length of 0 marks the CVV invalid, and 3 marks it valid.
        cvvValid.value = length > 0
    }

    fun setCardTypes(value: List<PaymentMethodType>) {
        // The default logo is always appended last: two types give three logos, and an empty list
        // gives just the default.
        val logos = value.map { it.logo } + CardTypeInfo.defaultLogoResource
        cardTypeLogos.value = logos
        cardTypeList = value
    }

    fun hasCvvOnlyCard(): Boolean {
        return tokenization?.cvvOnlyCard != null
    }

    enum class Step {
        CARD_NUMBER, DATE_CVV
    }
}
