/*
 * Creates TransactionViewModel instances bound to one TransactionModel. check throws
 * IllegalStateException when the requested class is not a supertype of TransactionViewModel.
 */
package cardform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.payment5.TransactionModel

internal class TransactionViewModelFactory(
    private val transactionModel: TransactionModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(TransactionViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return TransactionViewModel(transactionModel) as T
    }
}
