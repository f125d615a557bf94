package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.redrobin.appstore.R

/** Shows an error message in an alert with a single OK button. */
object ErrorDialog {

    @JvmStatic
    fun show(activity: Activity?, message: String?) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message ?: activity.getString(R.string.error_theres_a_problem))
            .setPositiveButton(R.string.error_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

fun Activity.showErrorDialog(message: String?) = ErrorDialog.show(this, message)
