package app.drabelio.payment

import java.io.Serializable

/**
 * A saved way to pay shown on the payment-methods screens: a card (PaymentCard) or a stored-value
 * wallet such as a gift card (WalletPayment).
 */
interface PaymentMethod : Serializable
