// Stand-in for com.google.android.gms.wallet.PaymentCardRecognitionResult (play-services-wallet, not served here).
// The card a Google Pay OCR scan recognised; the stand-in wallet offers no scan, so none is made.
package com.google.android.gms.wallet;

public final class PaymentCardRecognitionResult {
    private PaymentCardRecognitionResult() {}
}
