/*
 * Creates WalletViewModel instances bound to a single TransactionModel.
 */
package samsungpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

internal class WalletViewModelFactory(
    private val transactionModel: TransactionModel,
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class not assignable from WalletViewModel throws IllegalStateException
        // before the unchecked cast.
        check(modelClass.isAssignableFrom(WalletViewModel::class.java))
        return WalletViewModel(transactionModel) as T
    }

}
