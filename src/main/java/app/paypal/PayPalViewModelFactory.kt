/*
 * Creates a PayPalViewModel bound to the given transaction model, and throws IllegalStateException
 * for any requested class it cannot satisfy.
 */
package app.paypal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

class PayPalViewModelFactory(
    private val transactionModel: TransactionModel
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(PayPalViewModel::class.java))
        return PayPalViewModel(transactionModel) as T
    }
}
