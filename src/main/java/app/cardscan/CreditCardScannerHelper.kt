/*
 * Sets up card scanning for a fragment: card.io results and Google Pay card-recognition results
 * arrive through activity-result launchers and go to the listener. Construction posts an initial
 * ready value and immediately asks Google Pay, on the given scope, for a recognition intent. A
 * recognition result other than OK asks again. ready ends up true whenever an intent was obtained
 * or OcrFeatures reports enabled.
 */
package app.cardscan

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import ch.datatrans.payment.paymentmethods.GooglePayConfig
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import com.google.android.gms.wallet.PaymentCardRecognitionIntentRequest
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.Wallet.WalletOptions
import com.google.android.gms.wallet.WalletConstants
import contract.CardIoScanContract
import contract.GooglePayOcrContract
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ocr.OcrFeatures

/**
 * Offers card scanning through card.io and Google Pay payment card recognition.
 */
internal class CreditCardScannerHelper(
    private val scope: CoroutineScope,
    private val listener: ScannerListener,
    private val isTesting: Boolean
) {
    private var ocrEnabled: Boolean = OcrFeatures.isEnabled()

    private var scanning = false
    val ready = MutableLiveData<Boolean>()

    private var pendingIntent: IntentSender? = null

    /**
     * Registration happens during construction, and AndroidX rejects it once the fragment is past
     * its created state, so the helper must be built early.
     */
    private val cardScanLauncher = listener.fragment.registerForActivityResult(CardIoScanContract(), ::onCardScanResult)
    private val googlePayLauncher = listener.fragment.registerForActivityResult(
        GooglePayOcrContract(),
        ::onGooglePayOcrResult
    )

    init {
        // postValue delivers later and a newer post replaces a pending one, so setScanning may
        // supersede this before observers see it.
        ready.postValue(OcrFeatures.isEnabled())
        startCardRecognition()
    }

    private fun onCardScanResult(result: ActivityResult) {
        // The result code is not checked, so a scan-result extra alone triggers the callback.
        val card = result.data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
        if (card != null) {
            listener.onCardScanned(card)
        }
    }

    /**
     * Only RESULT_OK with a parseable result reaches the listener; OK without one does nothing,
     * and any other code requests a new intent.
     */
    private fun onGooglePayOcrResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val scanResult = result.data?.let { PaymentCardRecognitionResult.getFromIntent(it) }
            if (scanResult != null) {
                listener.onCardRecognized(scanResult)
            }
        } else {
            startCardRecognition()
        }
    }

    /**
     * Google Pay availability is checked for Visa and Mastercard with PAN_ONLY or CRYPTOGRAM_3DS,
     * in the environment chosen by isTesting. Both requireContext calls need the fragment attached
     * when the coroutine runs.
     */
    fun startCardRecognition() {
        //run googlepay ocr
        if (OcrFeatures.enabledState.value) {
            val request = PaymentCardRecognitionIntentRequest.getDefaultInstance()
            scope.launch {
                val hasGooglePay = GooglePayConfig.hasGooglePay(
                    listener.fragment.requireContext(),
                    listOf(PaymentMethodType.VISA, PaymentMethodType.MASTER_CARD),
                    listOf(
                        GooglePayConfig.AuthenticationMethodType.PAN_ONLY,
                        GooglePayConfig.AuthenticationMethodType.CRYPTOGRAM_3DS
                    ),
                    isTesting
                )
                if (hasGooglePay) {
                    Wallet.getPaymentsClient(
                        listener.fragment.requireContext(), WalletOptions.Builder()
                            .setEnvironment(
                                if (isTesting) {
                                    WalletConstants.ENVIRONMENT_TEST
                                } else {
                                    WalletConstants.ENVIRONMENT_PRODUCTION
                                }
                            ).build()
                    ).getPaymentCardRecognitionIntent(request).addOnSuccessListener {
                        // Stores the intent sender and makes ready true whatever the OCR flag
                        // says.
                        pendingIntent = it.paymentCardRecognitionPendingIntent.intentSender
                        setScanning(true)
                    }.addOnFailureListener {
                        Log.e("DTPL", "Payment card ocr not available.", it)
                        setScanning(false)
                    }.addOnCanceledListener {
                        setScanning(false)
                    }
                } else {
                    setScanning(false)
                }
            }
        } else {
            setScanning(false)
        }
    }

    private fun setScanning(scanning: Boolean) {
        this.scanning = scanning
        // For example, a failed request with OCR enabled still posts true, while disabled OCR
        // without an intent posts false.
        ready.postValue(scanning || OcrFeatures.isEnabled())
    }
}
