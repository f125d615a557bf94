/*
 * Static setters that each store one dependency, a gift card payment repository or a user session,
 * directly into an AddGiftCardActivity field, with no null check.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

import app.account.UserSession;
import app.drabelio.payment.GiftCardPaymentRepository;

public final class AddGiftCardActivityInjectors {
    public static void injectGiftCardRepository(AddGiftCardActivity instance, GiftCardPaymentRepository giftCardRepository) {
        instance.giftCardRepository = giftCardRepository;
    }

    public static void injectUserRepository(AddGiftCardActivity instance, UserSession userRepository) {
        instance.userRepository = userRepository;
    }
}
