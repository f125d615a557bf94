/*
 * Settlement choices for a payment, each carrying a three-letter code.
 */
package app.payment5

enum class SettlementMode(val code: String) {
    AUTO_SETTLEMENT("CAA"),
    NORMAL("NOA"),
    SPLIT("SPL"),
    ;

    companion object
}
