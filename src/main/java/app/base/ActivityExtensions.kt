/*
 * Shows the shared loading dialog with an optional message, or dismisses it.
 */
package app.base

import android.app.Activity
import app.dialog.LottieLoadingDialog

fun Activity.setLoadingOverlay(show: Boolean, message: String = "") {
    if (show == true) {
        LottieLoadingDialog.showLoading(this@setLoadingOverlay, message)
    } else {
        LottieLoadingDialog.dismissLoading()
    }

}
