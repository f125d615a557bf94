/*
 * Singleton basket event with no fields, so every reference is the same object.
 */
package app.basket

object ApplePayOption : BasketEvent()
