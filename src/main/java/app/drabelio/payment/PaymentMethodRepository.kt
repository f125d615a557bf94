/*
 * Suspending lookup and removal of stored PaymentMethod entries.
 */
package app.drabelio.payment

interface PaymentMethodRepository {

    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod)

    suspend fun getPaymentMethods(): List<PaymentMethod>
}
