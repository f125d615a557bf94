package app.hilt.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.order3.WebLinks
import com.redrobin.appstore.R

/**
 * Shown after a positive rating in MainAppReviewDialog: asks the user to rate the app, and opens
 * the app's store page if they agree.
 */
class AppReviewFollowUpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.app_review_follow_up_message)
            .setPositiveButton(R.string.app_review_follow_up_rate) { _, _ ->
                WebLinks.openUrl(requireActivity(), getString(R.string.appstore_page_link))
            }
            .setNegativeButton(R.string.app_review_follow_up_later, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            AppReviewFollowUpDialog().show(fragmentManager, "AppReviewFollowUpDialog")
        }
    }
}
