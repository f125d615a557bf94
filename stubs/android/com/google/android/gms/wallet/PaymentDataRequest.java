// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet, not served here).
// Holds what the payment sheet would be asked for, or the request's JSON; the stand-in
// PaymentsClient declines it whatever it holds.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentDataRequest {
    boolean phoneNumberRequired;
    boolean emailRequired;
    boolean shippingAddressRequired;
    boolean uiRequired;
    TransactionInfo transactionInfo;
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    CardRequirements cardRequirements;
    PaymentMethodTokenizationParameters tokenizationParameters;
    String json;

    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        PaymentDataRequest request = new PaymentDataRequest();
        request.json = json;
        return request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        public Builder setPhoneNumberRequired(boolean required) {
            request.phoneNumberRequired = required;
            return this;
        }

        public Builder setEmailRequired(boolean required) {
            request.emailRequired = required;
            return this;
        }

        public Builder setShippingAddressRequired(boolean required) {
            request.shippingAddressRequired = required;
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo info) {
            request.transactionInfo = info;
            return this;
        }

        public Builder addAllowedPaymentMethods(Collection<Integer> methods) {
            request.allowedPaymentMethods.addAll(methods);
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            request.cardRequirements = requirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters params) {
            request.tokenizationParameters = params;
            return this;
        }

        public Builder setUiRequired(boolean required) {
            request.uiRequired = required;
            return this;
        }

        public PaymentDataRequest build() {
            return request;
        }
    }
}
