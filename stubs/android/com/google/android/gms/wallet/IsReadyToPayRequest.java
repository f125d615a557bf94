// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (play-services-wallet, not served here).
// Holds the allowed payment methods, or the request's JSON; the stand-in PaymentsClient reads neither.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class IsReadyToPayRequest {
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    String json;

    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        IsReadyToPayRequest request = new IsReadyToPayRequest();
        request.json = json;
        return request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final IsReadyToPayRequest request = new IsReadyToPayRequest();

        public Builder addAllowedPaymentMethod(int method) {
            request.allowedPaymentMethods.add(method);
            return this;
        }

        public IsReadyToPayRequest build() {
            return request;
        }
    }
}
