/*
 * Provides the AddCreditCardViewModel class name string after Dagger's null check for provided
 * values; the instance get method only delegates to name.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCreditCardViewModelKey implements Provider<String> {
    public static String name() {
        return Preconditions.checkNotNullFromProvides(AddCreditCardViewModelClassName.viewModelClassName());
    }

    @Override
    public String get() {
        return name();
    }
}
