/*
 * Follow-up dialog shown after a negative rating, with three buttons. It draws without a frame and
 * is widened in onStart to full screen width with a transparent window. The dismiss and later
 * buttons both just close it. The review button closes it and then calls openContact on the
 * injected ActivityListener.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.auth.callbacks.ActivityListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.NegativeFeedbackBinding
import javax.inject.Inject

@AndroidEntryPoint
class NegativeFeedbackDialog : HiltFragment() {

    @Inject
    lateinit var appReviewActions: ActivityListener

    private var binding: NegativeFeedbackBinding? = null
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME removes the standard dialog frame, so the layout supplies its own look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NegativeFeedbackBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onStart() {
        super.onStart()

        // Stretch the dialog to the full width and let the layout draw its own background.
        val window = dialog!!.window!!

        // dialog!! and window!! above throw unless the fragment is shown as a dialog. The changed
        // attributes take effect only once they are assigned back to window.attributes.
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().dismissButton.setOnClickListener(this::onDismissClicked)
        getBinding().reviewButton.setOnClickListener(this::onReviewClicked)
        getBinding().laterButton.setOnClickListener(this::onLaterClicked)
    }

    private fun onDismissClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onReviewClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        openContactAndDismiss()
    }

    private fun onLaterClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun openContactAndDismiss() {
        // requireActivity runs after dismiss(), which commits the removal asynchronously, so the
        // fragment is still attached here; requireActivity would throw if it were not.
        dismiss()
        appReviewActions.openContact(requireActivity())
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            NegativeFeedbackDialog().show(fragmentManager, "NegativeFeedbackDialog")
        }
    }
}
