/*
 * Payment repository that can also charge a gift card, suspending until a PaymentMethod comes
 * back.
 */
package app.drabelio.payment

interface GiftCardPaymentRepository : PaymentMethodRepository {
    suspend fun payWithGiftCard(giftCardInput: GiftCardInput): PaymentMethod
}
