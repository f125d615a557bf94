/*
 * Shows a confirmation dialog built from string resources that asks whether to delete the basket
 * order, and runs the supplied cancel action when the positive button is pressed.
 */
package app.order4

import androidx.navigation.NavController
import android.app.Activity
import android.content.DialogInterface
import app.ui5.DialogUtils
import com.redrobin.appstore.R

class AndroidOrderCancelView(
    private val activity: Activity,
    private val navController: NavController,
    private val presenter: OrderSummaryFormatter
) : OrderCancelView {
    override fun showCancelDialog(cancelOrderAction: () -> Unit) {
        val title = activity.getString(R.string.basketDeletePrompt)
        val message = activity.getString(R.string.basketDeleteOrderText)
        val positiveText = activity.getString(R.string.basketDeleteText)
        // The listener ignores which dialog and button it receives, so only this positive button
        // leads to cancelOrderAction.
        val positiveAction = DialogInterface.OnClickListener { _, _ -> cancelOrderAction() }
        val negativeText = activity.getString(R.string.confirmationCancel)

        // The negative button is given text but a null listener.
        DialogUtils.createConfirmDialog(
            activity,
            message,
            title,
            positiveText,
            positiveAction,
            negativeText,
            null,
            true
        )
    }
}
