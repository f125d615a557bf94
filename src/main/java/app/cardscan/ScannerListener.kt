/*
 * Supplies the fragment hosting the scan launchers and receives card.io and Google Pay recognition
 * results.
 */
package app.cardscan

import androidx.fragment.app.Fragment
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import io.card.payment.CreditCard

internal interface ScannerListener {
    val fragment: Fragment
    fun onCardScanned(scan: CreditCard)
    fun onCardRecognized(scanResult: PaymentCardRecognitionResult)
}
