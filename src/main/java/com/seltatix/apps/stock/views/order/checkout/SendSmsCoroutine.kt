/*
 * Suspending wrapper that requests an "sms" verification for the captured phone through the
 * fragment's repository and returns the repository's result.
 */
package com.seltatix.apps.stock.views.order.checkout

internal class SendSmsCoroutine(private val fragment: CheckoutFragment, private val phone: String) {
    suspend fun send(): Any? {
        return fragment.twillioRepository.sendVerification(phone, "sms")
    }
}
