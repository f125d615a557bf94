/*
 * Wallet-style PaymentMethod; balance is nullable, so an unknown balance stays distinct from zero.
 */
package app.drabelio.payment

interface WalletPayment : PaymentMethod {
    val cardType: String
    val balance: Double?
}
