package app.basket

/**
 * The basket is gone (submitted or cleared elsewhere), so screens showing it close.
 */
object BasketClosedEvent : BasketEvent()
