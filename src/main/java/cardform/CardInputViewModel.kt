/*
 * Holds card entry state shared between the card form and its parent: card types and messages flow
 * into the form, and the entered card and CVV flow out.
 */
package cardform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.text.ErrorMessage
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.PaymentMethodType

internal class CardInputViewModel : ViewModel() {
    val cardTypes = MutableLiveData<List<PaymentMethodType>>()
    val text = MutableLiveData<ErrorMessage>()

    val card = MutableLiveData<Card>()
    val cvv = MutableLiveData<String>()
    /**
     * Assigns the value directly, so it must be called on the main thread.
     */
    fun postText(text: ErrorMessage) {
        this.text.value = text
    }
}
