/*
 * Lets a ViewModelProvider build a TransactionViewModel with an Application and a TransactionModel
 * passed to the constructor.
 */
package app.transaction

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

@Suppress("UNCHECKED_CAST")
internal class TransactionViewModelFactory(
    val application: Application,
    val transactionModel: TransactionModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(modelClass) {
            // check throws IllegalStateException when any other view model class is requested.
            check(isAssignableFrom(TransactionViewModel::class.java))

            return TransactionViewModel(application, transactionModel) as T
        }
    }
}
