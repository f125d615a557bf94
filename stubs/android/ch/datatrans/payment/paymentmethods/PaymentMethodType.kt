// Stand-in for the Datatrans payment SDK's payment method list (ch.datatrans.payment.paymentmethods.PaymentMethodType; the SDK is not served by Maven Central): the types and card-number rules the tree reads, no logos.
package ch.datatrans.payment.paymentmethods

enum class PaymentMethodType(
    val numberLength: CardNumberLength = CardNumberLength.Unique(16),
    val cvvLength: Int = 0,
    val numberSpaces: List<Int> = listOf(4, 8, 12),
    val logo: Int = 0
) {
    VISA(CardNumberLength.Range(13, 19), 3),
    MASTER_CARD(CardNumberLength.Unique(16), 3),
    AMEX(CardNumberLength.Unique(15), 4, listOf(4, 10)),
    BONCARD,
    GOOGLE_PAY,
    SAMSUNG_PAY,
    PAY_PAL,
    KLARNA,
    MELRIVEL
}
