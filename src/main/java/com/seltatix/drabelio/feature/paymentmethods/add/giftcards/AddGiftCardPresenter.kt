/*
 * Validates a gift card entry, then sends it to the repository on an IO coroutine and reports
 * loading, errors and the resulting payment method to the attached view. Every view call is a safe
 * call, so updates that arrive after detachView are dropped; each view update switches to Main
 * first.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import app.drabelio.payment.GiftCardPaymentRepository
import app.payment.model.AddGiftCardPaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class AddGiftCardPresenter(
    val giftCardRepository: GiftCardPaymentRepository,
) {

    private var view: GiftCardView? = null

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun attachView(view: GiftCardView) {
        this.view = view

    }

    fun detachView() {
        view = null
    }

    fun cancel() {
        view?.hideLoading()
    }

    fun submit(addGiftCardPaymentMethod: AddGiftCardPaymentMethod) {

        // A card number has 16 characters; a PIN, when the card has one, has 4.
        val validCardNumber = addGiftCardPaymentMethod.cardNumber.length == 16

        // Both checks always run, so a bad number and a bad PIN are shown together.
        if (!validCardNumber) view?.showInvalidCardNumber()

        // A card without a PIN passes whatever cardPin holds; with hasPin true, "123" fails and
        // "1234" passes.
        val validPin = !addGiftCardPaymentMethod.hasPin || addGiftCardPaymentMethod.cardPin.length == 4

        if (!validPin) view?.showInvalidPin()

        if (validPin && validCardNumber) {
            processGiftCard(addGiftCardPaymentMethod)
        }
    }

    private fun processGiftCard(addGiftCardPaymentMethod: AddGiftCardPaymentMethod) {

        // Only the last four digits of the card number are logged.
        Logger.instance.log("processGiftCard(****${addGiftCardPaymentMethod.cardNumber.takeLast(4)})")

        view?.clearErrors()
        coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    view?.showLoading()
                }

                // This call suspends on the IO scope; any throw skips showCardAdded and goes to
                // the catch block.
                val giftCardWithBalance = giftCardRepository.payWithGiftCard(addGiftCardPaymentMethod)

                Logger.instance.log("processGiftCard(****${addGiftCardPaymentMethod.cardNumber.takeLast(4)}) giftCardWithBalance = $giftCardWithBalance")

                withContext(Dispatchers.Main) {
                    view?.showCardAdded(giftCardWithBalance)
                }
            } catch (e: Throwable) {

                withContext(Dispatchers.Main) {
                    view?.hideLoading()
                    view?.showError(e)
                }
            }
        }
    }

    fun requireView(): GiftCardView {
        // Throws NullPointerException if called before attachView or after detachView.
        return view!!
    }


}
