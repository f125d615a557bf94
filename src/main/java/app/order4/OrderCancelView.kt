/*
 * Contract for a view that asks the user to confirm before running the given cancel action.
 */
package app.order4

interface OrderCancelView {
    fun showCancelDialog(cancelOrderAction: () -> Unit)
}
