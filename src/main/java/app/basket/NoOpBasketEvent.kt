/*
 * Singleton basket event that carries no data of its own.
 */
package app.basket

object NoOpBasketEvent : BasketEvent()
