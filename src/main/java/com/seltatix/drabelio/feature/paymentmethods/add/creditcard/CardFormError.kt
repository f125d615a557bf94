/*
 * Gives each card form field its own error subclass that carries a string resource id for the
 * message. An observer can pick the field by subclass and the text by getMessageResId.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

sealed class CardFormError (private val messageResId: Int) {
    fun getMessageResId():Int {
        return messageResId
    }
    class CardNumberError(messageResId: Int):CardFormError(messageResId)
    class ExpiryError(messageResId: Int):CardFormError(messageResId)
    class CvvError(messageResId: Int):CardFormError(messageResId)
    class ZipError(messageResId: Int):CardFormError(messageResId)
    class AddressError(messageResId: Int):CardFormError(messageResId)
    class CityError(messageResId: Int):CardFormError(messageResId)
    class StateError(messageResId: Int):CardFormError(messageResId)

}
