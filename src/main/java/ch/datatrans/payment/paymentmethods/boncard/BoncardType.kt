/*
 * Lists the Boncard payment methods; each one pairs a string resource for its title with a
 * drawable resource for its logo.
 */
package ch.datatrans.payment.paymentmethods.boncard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.DrawableIds
import resources.StringIds

/**
 * Boncard payment methods.
 */
enum class BoncardType(
  @StringRes internal val titleId: Int,
  @DrawableRes internal val logo: Int
) {
  /**
   * This is the only type in BoncardConfig's default list.
   */
  GIFT_CARD(
    StringIds.giftCardTitle,
    DrawableIds.giftCardLogo
  ),
  BONCARD(
    StringIds.boncardTitle,
    DrawableIds.boncardLogo
  ),
  LUNCH_CHECK(
    StringIds.lunchCheckTitle,
    DrawableIds.lunchCheckLogo
  )
}
