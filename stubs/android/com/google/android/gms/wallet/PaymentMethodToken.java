// Stand-in for com.google.android.gms.wallet.PaymentMethodToken (play-services-wallet, not served here).
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
