/*
 * Klarna payment view callback that keeps a reference to the fragment registering it.
 */
package app.klarna

import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback

class PaymentViewCallback(val fragment: KlarnaPaymentFragment) : KlarnaPaymentViewCallback
