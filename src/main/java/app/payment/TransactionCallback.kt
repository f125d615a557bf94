/*
 * Declares the listener a payment transaction reports to: its start, finish, errors, status,
 * result and method events, plus a hook that runs suspend blocks.
 */
package app.payment

import app.payment.method.PaymentMethodItem
import app.payment5.TransactionModel
import app.payment.result.ResultMessage
import ch.datatrans.payment.exception.TransactionException

interface TransactionCallback {

    fun onStarted()

    fun onFinished()

    fun onError(e: TransactionException)

    fun runWithContinuation(block: suspend () -> Unit)

    fun onStatusChanged(status: TransactionModel)

    fun onResult(result: ResultMessage)

    fun onEvent(status: PaymentMethodItem)

}
