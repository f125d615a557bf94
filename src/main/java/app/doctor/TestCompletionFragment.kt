/*
 * Builds the screen shown after a test run. onCreateView reads the shared DoctorController summary
 * and the session's last active tab, decides pass or fail for the native (ProfileTab) or web view
 * (SupportTab) checks of the current product, and shows matching text and a loaded bitmap. It then
 * wires two buttons whose click and touch handlers live in the companion object, so they hold no
 * fragment state and reach everything through DoctorController.instance. The touch handlers only
 * restyle the button and return false, which lets the click handlers run. Continuing submits a
 * DoctorAction for a GiftCardsTab, while opening results saves the current summary.
 */
package app.doctor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.assets.DoctorController
import app.assets.Products
import app.doctor.model.DoctorAction
import app.ids.Colors
import res.Ids
import app.viewmodel.Layouts
import app.tabs.GiftCardsTab
import app.tabs.ProfileTab
import app.tabs.SupportTab
import app.utils.ButtonStyler
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity

class TestCompletionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        val view = inflater.inflate(Layouts.fragment_test_completion, container, false)

        //show proper text
        val summary = DoctorController.instance!!.summary
        val completionTextView = view.findViewById<TextView>(Ids.test_completion_description)
        val completionImageView = view.findViewById<ImageView>(Ids.test_completion_icon)
        // Only ProfileTab and SupportTab are handled; for any other tab the text and image keep
        // whatever the layout defines.
        val tab = DoctorController.instance!!.session.lastActiveTab
        if (tab is ProfileTab) {
            val nativeResults = summary.nativeResults
            // A null nativeResults counts as a failure and shows the same text and image as a
            // failed check.
            if (nativeResults != null) {
                // an optional check only counts when it ran
                val succeeded = when (DoctorController.instance!!.product!!) {
                    // BASIC passes only when all six basic checks are true; a single false check
                    // fails the run.
                    Products.BASIC -> nativeResults.firstBasicCheck && nativeResults.secondBasicCheck &&
                            nativeResults.thirdBasicCheck && nativeResults.fourthBasicCheck &&
                            nativeResults.fifthBasicCheck && nativeResults.sixthBasicCheck
                    // Example: with the three complete checks true and optionalCompleteCheckRan
                    // false, the last clause is true whatever optionalCompleteCheckPassed holds,
                    // so the run succeeds; if the optional check ran and did not pass, the run
                    // fails.
                    Products.COMPLETE -> nativeResults.firstCompleteCheck && nativeResults.secondCompleteCheck &&
                            nativeResults.thirdCompleteCheck &&
                            (!nativeResults.optionalCompleteCheckRan || nativeResults.optionalCompleteCheckPassed)
                }

                if (succeeded) {
                    completionTextView.setText("You have successfully completed tests for your native framework.")
                    val testCompletionSuccessImg: Bitmap? = DoctorController.instance!!.assetLoader.load("native_test_success")
                    completionImageView.setImageBitmap(testCompletionSuccessImg)
                } else {
                    completionTextView.setText("Your native framework tests failed and were not completed.")
                    val testCompletionFailureImg: Bitmap? = DoctorController.instance!!.assetLoader.load("native_test_failure")
                    completionImageView.setImageBitmap(testCompletionFailureImg)
                }
            } else {
                completionTextView.setText("Your native framework tests failed and were not completed.")
                val testCompletionFailureImg: Bitmap? = DoctorController.instance!!.assetLoader.load("native_test_failure")
                completionImageView.setImageBitmap(testCompletionFailureImg)
            }
        } else if (DoctorController.instance!!.session.lastActiveTab is SupportTab) {
            val webViewResults = summary.webViewResults
            // As with native results, a null webViewResults shows the failure text and image.
            if (webViewResults != null) {
                // The web view rules differ by product: BASIC needs commonCheck plus two basic
                // checks, while COMPLETE needs commonCheck plus secondCompleteCheck only.
                val succeeded = when (DoctorController.instance!!.product!!) {
                    Products.BASIC -> webViewResults.commonCheck && webViewResults.secondBasicCheck &&
                            webViewResults.thirdBasicCheck
                    Products.COMPLETE -> webViewResults.commonCheck && webViewResults.secondCompleteCheck
                }
                if (succeeded) {
                    completionTextView.setText("You have successfully completed tests for your web view framework.")
                    val testCompletionSuccessImg: Bitmap? = DoctorController.instance!!.assetLoader.load("web_view_test_success")
                    completionImageView.setImageBitmap(testCompletionSuccessImg)
                } else {
                    completionTextView.setText("Your web view tests failed and were not completed.")
                    val testCompletionFailureImg: Bitmap? = DoctorController.instance!!.assetLoader.load("web_view_test_failure")
                    completionImageView.setImageBitmap(testCompletionFailureImg)
                }
            } else {
                completionTextView.setText("Your web view tests failed and were not completed.")
                val testCompletionFailureImg: Bitmap? = DoctorController.instance!!.assetLoader.load("web_view_test_failure")
                completionImageView.setImageBitmap(testCompletionFailureImg)
            }
        }

        //setup continue button
        setupContinueButton(view)

        //setup results button
        setupResultsButton(view)

        // setup button backgrounds
        val continueTestButton = view.findViewById<Button>(Ids.continue_testing)
        // These starting backgrounds are the same regular bitmaps that onFullButtonTouch and
        // onEmptyButtonTouch pass next to their pressed variants.
        continueTestButton.background = BitmapDrawable(resources, DoctorController.instance!!.assetLoader.load("rectangle_full_regular"))
        val openTestResultsButton = view.findViewById<Button>(Ids.open_last_results)
        openTestResultsButton.background = BitmapDrawable(resources, DoctorController.instance!!.assetLoader.load("rectangle_empty_regular"))

        return view
    }

    /**
     * The lint warning is suppressed because a touch listener is set without calling performClick;
     * clicks still reach onOpenResultsClick because the touch handler returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupResultsButton(view: View) {
        val resultsButton = view.findViewById<Button>(Ids.open_last_results)
        resultsButton.text = "Open test results"
        // The handlers are method references to companion functions, so they reach state only
        // through DoctorController and not through this fragment.
        resultsButton.setOnClickListener(::onOpenResultsClick)
        resultsButton.setOnTouchListener(::onEmptyButtonTouch)
    }

    companion object {
        fun onOpenResultsClick(view: View?) {
            // This handler does nothing beyond asking DoctorController to save the current
            // summary.
            DoctorController.instance!!.saveCurrentSummary()
        }

        fun onEmptyButtonTouch(view: View, event: MotionEvent): Boolean {
            // The cast assumes the listener is only attached to Buttons, as setupResultsButton
            // does; any other view type would throw ClassCastException.
            val button = view as Button
            val context = PXDoctorActivity.f!!
            // The two text colors and the regular and pressed bitmaps are handed over so
            // ButtonStyler can choose between them based on the event.
            ButtonStyler.applyTouchStyle(
                button,
                event,
                context,
                Colors.COLOR_TEXT_REGULAR,
                Colors.COLOR_TEXT_PRESSED,
                DoctorController.instance!!.assetLoader.load("rectangle_empty_regular"),
                DoctorController.instance!!.assetLoader.load("rectangle_empty_pressed")
            )
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs and its click listener fires.
            return false
        }

        fun onContinueClick(view: View?) {
            // A new GiftCardsTab is created on every click and passed to DoctorController inside a
            // DoctorAction.
            DoctorController.instance!!.submitAction(DoctorAction(GiftCardsTab()))
        }

        fun onFullButtonTouch(view: View, event: MotionEvent): Boolean {
            val button = view as Button
            val context = PXDoctorActivity.f!!
            // Unlike onEmptyButtonTouch, the text colors are passed as null, so only the
            // background bitmaps are supplied for this button.
            ButtonStyler.applyTouchStyle(
                button,
                event,
                context,
                null,
                null,
                DoctorController.instance!!.assetLoader.load("rectangle_full_regular"),
                DoctorController.instance!!.assetLoader.load("rectangle_full_pressed")
            )
            // Returning false here keeps onContinueClick firing after the restyle.
            return false
        }
    }

    /**
     * The lint warning is suppressed for the same reason as in setupResultsButton.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupContinueButton(view: View) {
        val continueButton = view.findViewById<Button>(Ids.continue_testing)
        continueButton.text = "Continue testing"
        continueButton.setOnClickListener(::onContinueClick)
        continueButton.setOnTouchListener(::onFullButtonTouch)
    }
}
