/*
 * Callback that receives a phone number string and passes it to the checkout fragment's sendSms.
 */
package com.seltatix.apps.stock.views.order.checkout

internal class PhoneNumberCallback(private val fragment: CheckoutFragment) :
    Function1<String, Unit> {
    override fun invoke(phone: String) {
        fragment.sendSms(phoneNumber = phone)
    }
}
