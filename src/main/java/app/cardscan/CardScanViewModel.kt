/*
 * Holds the card-entry screen's observable card state and decides whether the scan button shows.
 * setupScanner must run first: it picks test mode, builds the scanner helper, and feeds the
 * helper's ready flag and scanAvailable into scanButtonVisible. A change from either source
 * applies the same rule, so the button shows only when the helper is ready, the device reports a
 * camera, and scanAvailable is false.
 */
package app.cardscan

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.datatrans.payment.api.TransactionRegistry
import ch.datatrans.payment.api.tokenization.PCIPTokenizationRegistry

internal class CardScanViewModel : ViewModel() {
    val cardNumberText = MutableLiveData<String>()
    val cardTypeIcon = MutableLiveData<Int?>()
    val cardTypeLabel = MutableLiveData<Int?>()
    val validLengths = MutableLiveData<List<Int>?>()
    val cvcLengths = MutableLiveData<List<Int>?>(null)
    val maxLength = MutableLiveData<Int?>(null)

    val scanAvailable = MutableLiveData(false)
    val scanInProgress = MutableLiveData(false)
    /**
     * Assigned only by setupScanner, which sets it before registering the sources whose handlers
     * read it.
     */
    lateinit var creditCardScannerHelper: CreditCardScannerHelper

    val scanButtonVisible = MediatorLiveData<Boolean>()

    private fun onScanVisibilityChanged(context: Context, ready: Boolean) {
        // A null scanAvailable fails the == false check and hides the button.
        scanButtonVisible.value = ready &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) && scanAvailable.value == false
    }

    private fun onCameraAvailabilityChanged(context: Context, available: Boolean) {
        val show = !available && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
            creditCardScannerHelper.ready.value == true
        scanButtonVisible.value = show
    }

    fun setupScanner(listener: ScannerListener, context: Context) {
        // A registered transaction decides test mode, otherwise the tokenization does, and missing
        // options mean false.
        val isTesting = if (TransactionRegistry.transaction != null) {
            TransactionRegistry.transaction?.options?.isTesting ?: false
        } else {
            PCIPTokenizationRegistry.tokenization?.options?.isTesting ?: false
        }
        creditCardScannerHelper = CreditCardScannerHelper(viewModelScope, listener, isTesting)
        scanButtonVisible.addSource(creditCardScannerHelper.ready) { onScanVisibilityChanged(context, it) }
        scanButtonVisible.addSource(scanAvailable) { onCameraAvailabilityChanged(context, it) }
    }

}
