package app.drabelio.model

/**
 * The brand of a stored card (see app.model.CardType).
 */
interface CardBrandType
