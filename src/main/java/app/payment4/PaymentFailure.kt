package app.payment4

/**
 * Google Pay failed; [error] says why.
 */
data class PaymentFailure(private val throwable: Throwable) : PaymentOption2() {
    fun error(): Throwable = throwable
}
