/*
 * Holds a basket's payment configuration, its available and selected methods, and the deductions
 * for each method, and answers lookups against them. The selection is a list, so several methods
 * can be selected at once.
 */
package app.basket

import app.delivery2.DoubleComparator

data class PaymentsData(
    val paymentsConfig: PaymentsConfig,
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: List<PaymentMethod>,
    val deductions: Map<PaymentMethod, Deduction> = emptyMap()) {

  /**
   * A method with no entry in deductions gets Deduction.zero(), so callers never receive null.
   */
  fun deductionFor(paymentMethod: PaymentMethod) = deductions
      .getOrDefault(paymentMethod, Deduction.zero())

  fun isSelected(paymentMethod: PaymentMethod) =
      selectedPaymentMethod.contains(paymentMethod)

  /**
   * Only gift-card methods count. Their balances are summed and compared with the amount within an
   * epsilon, and with no gift cards the sum is 0.0.
   */
  fun hasSufficientBalance(amount: Double) = paymentMethods
      .filterIsInstance<GiftCardBasketPaymentMethod>()
      .map { it.storeValueCard.balance }
      .sum().let {
        DoubleComparator.isGreaterOrEqualWithinEpsilon(it, amount)
      }
}
