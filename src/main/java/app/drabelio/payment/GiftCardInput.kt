package app.drabelio.payment

interface GiftCardInput {
    val cardNumber: String
    /**
     * pin is nullable, so a card without one can still be described; isValid is reported by the
     * implementation.
     */
    val pin: String?
    val isValid: Boolean
}
