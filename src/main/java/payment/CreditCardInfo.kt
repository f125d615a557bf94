package payment

// Data class representing a credit card
data class CreditCardInfo(
    val cardType: String,
    val cardNumber: String,
    val deduction: Double,
    val isSelected: Boolean,
    val expiration: String,
    val amount: Double,
    val suffix: String
)
