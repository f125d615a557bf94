package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

import app.account.UserSession;
import app.drabelio.payment.GiftCardPaymentRepository;

/**
 * Setters write activity fields directly. The values are there only after injection has run.
 */
public final class AddGiftCardActivityInjectors {
    public static void setDataSource(AddGiftCardActivity instance, GiftCardPaymentRepository dataSource) {
        instance.giftCardRepository = dataSource;
    }

    public static void setViewModelFactory(AddGiftCardActivity instance, UserSession viewModelFactory) {
        instance.userRepository = viewModelFactory;
    }
}
