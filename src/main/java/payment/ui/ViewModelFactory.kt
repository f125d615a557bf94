/*
 * Supplies PaymentMethodsViewModel with a TransactionModel, and check throws IllegalStateException
 * for any class that cannot hold it.
 */
package payment.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

internal class ViewModelFactory(
    private val transactionModel: TransactionModel,
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(PaymentMethodsViewModel::class.java))
        return PaymentMethodsViewModel(transactionModel) as T
    }
}
