package app.nav.args

import androidx.fragment.app.FragmentManager
import app.toolkit.dialog.ToolkitDialog
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication

/**
 * Dialogs of the basket transfer: the products the target store lacks, confirmed with OK.
 */
object OrderState {
    val dialogs = Dialogs

    object Dialogs {
        fun show(fragmentManager: FragmentManager, displayNames: List<String>, onConfirmed: () -> Unit) {
            val context = DrabeLioApplication.appContext
            ToolkitDialog.show(
                fragmentManager,
                ToolkitDialog.DialogArguments(
                    headerText = context.getString(R.string.transfer_basket_message_header),
                    messageText = context.getString(R.string.transfer_basket_missing_products_disclaimer) +
                        "\n" + displayNames.joinToString("\n"),
                    primaryCtaText = context.getString(R.string.confirmationOkay)
                ),
                ToolkitDialog.Actions(onPrimaryCtaClick = { onConfirmed() })
            )
        }
    }
}
