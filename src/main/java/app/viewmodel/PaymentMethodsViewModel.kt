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

    private val methods = MutableLiveData<List<PaymentMethod>>()
    val _methods: LiveData<List<PaymentMethod>> get() = methods

    private val loading = MutableLiveData<Boolean>()
    val _loading: LiveData<Boolean> get() = loading

    protected abstract fun repository(): PaymentMethodRepository

    /**
     * The method stays in the list if the repository call throws; the error is only logged, and
     * loading is cleared either way.
     */
    fun deleteMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            loading.value = true
            try {
                withContext(Dispatchers.IO) {
                    repository().savePaymentMethod(paymentMethod)
                    // Runs on a background thread, so the value has to be posted
                    methods.postValue(methods.value.orEmpty() - paymentMethod)
                }
            } catch (ex: Exception) {
                Logger.e(ex)
            } finally {
                loading.value = false
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loading.value = true
            loadMethods()
            loading.value = false
        }
    }

    /**
     * Catches every Throwable, so refresh always gets to clear loading.
     */
    private suspend fun loadMethods() {
        supervisorScope {
            try {
                withContext(Dispatchers.IO) {
                    // Runs on a background thread, so the value has to be posted
                    methods.postValue(repository().getPaymentMethods2())
                }
            } catch (ex: Throwable) {
                // A failed load empties the list instead of keeping old entries; the catch runs
                // back on the main thread, so value is set directly.
                methods.value = emptyList()
                Logger.e(ex)
            }
        }
    }
}
