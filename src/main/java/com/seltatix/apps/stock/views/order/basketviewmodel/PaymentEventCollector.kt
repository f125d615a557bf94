/*
 * Reacts to a Google Pay result. A success submits the remembered submission info with a single
 * Google Pay payment covering the basket total and tip. A failure is logged, recorded in
 * Crashlytics and posted as an error event, while no option does nothing. After any branch, the
 * result is passed back to the Google Pay client.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketErrorEvent
import app.checkout.PaymentOptionWithDeduction
import app.payment4.NoPaymentOption
import app.payment4.PaymentFailure
import app.payment4.PaymentOption2
import app.payment4.PaymentSuccess
import app.ui3.runNoOp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.common.ChainedException
import com.seltatix.sdk.drabelio.olo.extensions.api.GooglePayOption
import logging.Logger

class PaymentEventCollector(private val viewModel: BasketViewModel) {
    suspend operator fun invoke(paymentResult: PaymentOption2) {
        Logger.sink.log("hwayGPayClient.paymentResult = $paymentResult")
        when (paymentResult) {
            is PaymentSuccess -> {
                val rememberedSubmissionInfo = viewModel.getLastSubmissionInfo()

                // Without remembered submission info there is nothing to submit with, so an error
                // event is posted instead.
                if (rememberedSubmissionInfo == null) {
                    viewModel.eventsLiveData.setValue(
                        BasketErrorEvent(IllegalStateException("rememberedSubmissionInfo is null")).wrap()
                    )
                } else {
                    viewModel.run {
                        // Assumes a basket is present here; a null basket throws.
                        val currentBasket = basket!!
                        submitBasketFrom(
                            rememberedSubmissionInfo, listOf(
                                PaymentOptionWithDeduction(
                                    paymentOption = GooglePayOption(paymentResult.token()),
                                    amount = currentBasket.total,
                                    tipPortion = currentBasket.tip
                                )
                            )
                        )
                    }
                }
            }

            is PaymentFailure -> {
                // The same error is wrapped twice: once plainly for Crashlytics and once with a
                // user-facing message for the error event.
                val error = paymentResult.error()
                Logger.sink.error(
                    error, "HwayGPayError Occurred"
                )
                // Log to Crashlytics
                FirebaseCrashlytics.getInstance().recordException(
                    ChainedException(error)
                )
                viewModel.eventsLiveData
                    .setValue(
                        BasketErrorEvent(
                            ChainedException(
                                "Internal error with Google Pay. Try again later.",
                                error
                            )
                        ).wrap()
                    )
            }

            is NoPaymentOption -> runNoOp()
        }
        // Runs after every branch, including the failure and no-option cases.
        viewModel.getGooglePayClient().onPaymentEvent(paymentResult)
    }

}
