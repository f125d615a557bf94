/*
 * Review prompt dialog that asks the user to rate the app and routes each of its four buttons to
 * one outcome. A positive or negative answer logs an analytics event, stores the reviewed state
 * through AppReviewManager, opens a follow-up dialog and closes. The never-ask button stores the
 * opt-out flag. The close button only logs and closes, so the prompt may appear again later.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.auth.callbacks.UserListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.MainAppReviewBinding
import javax.inject.Inject
import app.user.UserRepository

@AndroidEntryPoint
class MainAppReviewDialog : HiltFragmentCompat() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var analytics: UserListener

    /**
     * Set in onCreateView; getBinding throws if it is used before that.
     */
    private var binding: MainAppReviewBinding? = null
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MainAppReviewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set here, after onCreateView has filled binding.
        getBinding().closeButton.setOnClickListener(this::onCloseClicked)
        getBinding().positiveButton.setOnClickListener(this::onPositiveClicked)
        getBinding().negativeButton.setOnClickListener(this::onNegativeClicked)
        getBinding().neverAskButton.setOnClickListener(this::onNeverAskClicked)
    }

    private fun onPositiveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        handlePositiveRating()
    }

    private fun onNegativeClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        handleNegativeRating()
    }

    private fun onNeverAskClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        handleNeverAsk()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        closeWithAnalytics()
    }

    /**
     * Empty string when there are no user properties or no user id.
     */
    private fun getCurrentUserId() = userRepository.getUserProperties()?.userId.orEmpty()

    private fun closeWithAnalytics() {
        analytics.onReviewDismissed(getCurrentUserId())
        dismiss()
    }

    private fun handlePositiveRating() {
        analytics.onPositiveRating(getCurrentUserId())

        AppReviewManager.markReviewed(requireContext())
        // parentFragmentManager is the manager this dialog was shown in, so the follow-up dialog
        // opens in the same host before this one is dismissed.
        AppReviewFollowUpDialog.show(parentFragmentManager)
        dismiss()
    }

    private fun handleNegativeRating() {
        analytics.onNegativeRating(getCurrentUserId())

        AppReviewManager.markReviewed(requireContext())
        NegativeFeedbackDialog.show(parentFragmentManager)
        dismiss()
    }

    private fun handleNeverAsk() {
        AppReviewManager.setDoNotAskAgain(requireContext())
        analytics.onNeverAskAgain(getCurrentUserId())

        // Closes even after the state has been saved, a case where plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            MainAppReviewDialog().show(fragmentManager, "MainAppreviewDialog")
        }
    }
}
