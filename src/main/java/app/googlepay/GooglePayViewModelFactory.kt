package app.googlepay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment5.TransactionModel

/**
 * Factory for creating an instance of [GooglePayViewModel].
 *
 * @param transactionModel The transaction model containing the required parameters.
 */
public class GooglePayViewModelFactory(
    public val transactionModel: TransactionModel,
) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     * <p>
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for GooglePayViewModel or any supertype such as ViewModel. Any other class
        // throws IllegalStateException, which keeps the unchecked cast below valid.
        check(value = modelClass.isAssignableFrom(GooglePayViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return GooglePayViewModel(
            transactionModel = transactionModel
        ) as T
    }
}
