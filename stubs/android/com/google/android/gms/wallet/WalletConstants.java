// Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet, not served here).
// Only the constants the app names; the values only need to be distinct within each group.
package com.google.android.gms.wallet;

public final class WalletConstants {
    private WalletConstants() {
    }

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    public static final int PAYMENT_METHOD_CARD = 1;
    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;

    public static final int CARD_NETWORK_AMEX = 1;
    public static final int CARD_NETWORK_DISCOVER = 2;
    public static final int CARD_NETWORK_MASTERCARD = 4;
    public static final int CARD_NETWORK_VISA = 5;
}
