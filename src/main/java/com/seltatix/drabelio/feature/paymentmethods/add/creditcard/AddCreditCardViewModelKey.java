package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

import common.StringDecoder;

import provider.NamedSource;

public final class AddCreditCardViewModelKey implements NamedSource {
    /**
     * The key comes from AddCreditCardViewModelClassName, so changing that string changes this
     * key.
     */
    public static String name() {
        return StringDecoder.decode(AddCreditCardViewModelClassName.viewModelClassName());
    }
}
