// Stand-in for com.google.android.gms.wallet.CardRequirements (play-services-wallet, not served here).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    final List<Integer> allowedCardNetworks = new ArrayList<>();
    boolean allowPrepaidCards;
    boolean billingAddressRequired;

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final CardRequirements requirements = new CardRequirements();

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            requirements.allowedCardNetworks.addAll(networks);
            return this;
        }

        public Builder setAllowPrepaidCards(boolean allow) {
            requirements.allowPrepaidCards = allow;
            return this;
        }

        public Builder setBillingAddressRequired(boolean required) {
            requirements.billingAddressRequired = required;
            return this;
        }

        public CardRequirements build() {
            return requirements;
        }
    }
}
