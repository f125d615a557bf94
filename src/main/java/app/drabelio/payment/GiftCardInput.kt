/*
 * Gift card number and PIN, plus whether the caller wants the card saved on file.
 */
package app.drabelio.payment

interface GiftCardInput {
    val cardNumber: String
    val cardPin: String
    val saveOnFile: Boolean
}
