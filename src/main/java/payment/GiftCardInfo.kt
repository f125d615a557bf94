package payment

// Data class representing a Gift card
data class GiftCardInfo(
    val lastDigits: String,
    val balance: Double,
    val deduction: Double,
    val isSelected: Boolean
)
