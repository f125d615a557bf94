/*
 * Lists four card brands plus UNKNOWN as CardBrandType enum values.
 */
package app.model

import app.drabelio.model.CardBrandType

enum class CardType : CardBrandType {
    VISA,
    MASTER,
    AMEX,
    DISCOVER,
    UNKNOWN
}
