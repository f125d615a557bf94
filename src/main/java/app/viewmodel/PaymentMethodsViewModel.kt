/*
 * Holds payment methods and a loading flag as LiveData, with subclasses supplying the repository.
 * Refresh and delete each launch in viewModelScope, raise loading, do repository work on the IO
 * dispatcher and then lower it. Refresh replaces the list, or empties it on failure; delete drops
 * the entry locally, for example [A, B] minus A gives [B].
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.Logger
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.PaymentMethodRepository

abstract class PaymentMethodsViewModel : ViewModel() {

    private val _methods = MutableLiveData<List<PaymentMethod>>()
    val methods: LiveData<List<PaymentMethod>> get() = _methods

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    protected abstract fun repository(): PaymentMethodRepository

    fun deleteMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            _loading.value = true
            try {
                withContext(Dispatchers.IO) {
                    // If this throws, the list is never posted, so the entry stays; the error is
                    // logged and loading still clears.
                    repository().deletePaymentMethod(paymentMethod)
                    // Runs on a background thread, so the value has to be posted
                    _methods.postValue(_methods.value.orEmpty() - paymentMethod)
                }
            } catch (ex: Exception) {
                Logger.e(ex)
            } finally {
                _loading.value = false
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _loading.value = true
            loadMethods()
            _loading.value = false
        }
    }

    private suspend fun loadMethods() {
        supervisorScope {
            try {
                withContext(Dispatchers.IO) {
                    // Runs on a background thread, so the value has to be posted
                    _methods.postValue(repository().getPaymentMethods())
                }
            } catch (ex: Throwable) {
                // Set directly rather than posted because the catch resumes in the launching
                // coroutine's main-thread context.
                _methods.value = emptyList()
                Logger.e(ex)
            }
        }
    }
}
