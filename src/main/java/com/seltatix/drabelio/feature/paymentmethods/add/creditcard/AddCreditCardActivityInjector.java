/*
 * Contract the activity component is cast to in order to fill an AddCreditCardActivity's members.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

public interface AddCreditCardActivityInjector {
    void inject(AddCreditCardActivity target);
}
