/*
 * Builds TransactionViewModel objects bound to one TransactionModel, for the fragment's viewModels
 * delegate.
 */
package melrivel.payment.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

internal class TransactionViewModelFactory(private val transactionModel: TransactionModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        // check throws IllegalStateException for incompatible classes, so the unchecked cast below
        // only runs for a compatible class.
        check(modelClass.isAssignableFrom(TransactionViewModel::class.java))
        return TransactionViewModel(transactionModel) as T
    }

}
