/*
 * Supplies the fully qualified class name of AddCreditCardViewModel as a plain string constant.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

public final class AddCreditCardViewModelClassName {
    public static String viewModelClassName() {
        return "com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModel";
    }
}
