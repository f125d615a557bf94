/*
 * Lets the fragment's viewModels delegate build a KlarnaViewModel around a given transaction
 * model; a request for an incompatible class fails the check with IllegalStateException.
 */
package app.klarna

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

class ViewModelFactory(private val transactionModel: TransactionModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(KlarnaViewModel::class.java))
        return KlarnaViewModel(transactionModel) as T
    }
}
