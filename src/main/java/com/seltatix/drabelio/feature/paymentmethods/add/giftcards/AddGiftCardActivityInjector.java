/*
 * Contract the activity component is cast to in order to fill an AddGiftCardActivity's members.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

public interface AddGiftCardActivityInjector {
    void inject(AddGiftCardActivity target);
}
