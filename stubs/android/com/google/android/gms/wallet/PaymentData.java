// Stand-in for com.google.android.gms.wallet.PaymentData (play-services-wallet, not served here).
// The payment the wallet returns: its JSON and its payment method token. The stand-in wallet
// returns none, so getFromIntent finds none in a result.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;
    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(String json, PaymentMethodToken paymentMethodToken) {
        this.json = json;
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json, null);
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public String toJson() {
        return json;
    }
}
