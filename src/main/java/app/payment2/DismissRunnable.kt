/*
 * Runs action when executed, but only if the view's isDismissOnClick is true at that moment.
 */
package app.payment2

import ch.datatrans.payment.bottomsheet.LoadingView

class DismissRunnable(
    val view: LoadingView,
    val action: () -> Unit
) : Runnable {

    override fun run() {
        if (view.isDismissOnClick) {
            action.invoke()
        }
    }
}
