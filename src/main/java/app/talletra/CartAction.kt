package app.talletra

/**
 * What is done to one modifier choice: select it, deselect it, or set its quantity.
 */
sealed class CartAction {
    object Confirm : CartAction()

    object Dismiss : CartAction()

    data class UpdateQuantity(val quantity: Int) : CartAction()
}
