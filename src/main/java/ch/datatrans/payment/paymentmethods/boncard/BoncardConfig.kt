package ch.datatrans.payment.paymentmethods.boncard

/**
 * A class containing the client side configuration for Boncard.
 */
data class BoncardConfig(
  internal val boncardTypes: List<BoncardType> = listOf(
    BoncardType.GIFT_CARD,
  ),
)
