/*
 * Lets the user type a receipt barcode to check in for loyalty rewards. onCreate registers a
 * dashboard-config observer (title, back icon, no bottom bar), onCreateView inflates the binding,
 * and onViewCreated wires the info icon to a tooltip and the button to a length check. A barcode
 * of valid length goes to AppLoyaltyViewModel.checkInWithCode, and results come back through
 * actionResult: success shows a confirmation that pops back, an error goes to AppHelper, and any
 * other non-null event is logged to Crashlytics.
 */
package com.seltatix.apps.stock.views.earn

import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.setLoadingOverlay
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.redrobin.appstore.R
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.databinding.UploadReceiptBinding
import app.dialog.LottieLoadingDialog
import app.dialog.showErrorDialog
import app.toolkit.dialog.ConfirmDialogs
import app.order3.AppHelper
import app.tooltip.TooltipManager
import app.ui5.DimensionUtils

class UploadReceiptFragment : HiltUploadReceiptFragment() {
  private val viewModel: AppLoyaltyViewModel by viewModels()

  private lateinit var binding: UploadReceiptBinding

  private fun showRewardsInfo(view: View) {
    // Parts 2 and 4 are bold and parts 1, 3 and 5 are plain; with SPAN_INCLUSIVE_EXCLUSIVE, text
    // inserted at a bold part's start would turn bold, but text inserted at its end would not.
    val builder = SpannableStringBuilder()
      .append(getString(R.string.red_robin_rewards_text_1))
      .append(
        getString(R.string.red_robin_rewards_text_2),
        StyleSpan(BOLD),
        SPAN_INCLUSIVE_EXCLUSIVE
      )
      .append(getString(R.string.red_robin_rewards_text_3))
      .append(
        getString(R.string.red_robin_rewards_text_4),
        StyleSpan(BOLD),
        SPAN_INCLUSIVE_EXCLUSIVE
      )
      .append(getString(R.string.red_robin_rewards_text_5))
    val title = getString(R.string.red_robin_rewards_title)
    val text: Spannable = SpannableString.valueOf(builder)
    TooltipManager.showCustomTooltip(view, title, text)
  }

  private fun onSubmitClick(view: View) {
    submitBarcode(binding.uploadReceiptCodeInput.text.toString())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Added in onCreate so the helper observes the fragment's lifecycle from creation onward.
    lifecycle.addObserver(
      DashboardConfigFragmentHelper(
        this, dashboardConfig {
          withTitle(getString(R.string.title_upload_receipt))
          withBackNavIcon()
          setHasBottomBar(false)
        })
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = UploadReceiptBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.uploadReceiptInfoIcon.setOnClickListener(::showRewardsInfo)
    binding.uploadReceiptButton.setOnClickListener(::onSubmitClick)

    // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
    // recreating the view does not stack duplicates.
    viewModel.loading.observe(viewLifecycleOwner) {
      requireActivity().setLoadingOverlay(it)
    }
    viewModel.actionResult.observe(viewLifecycleOwner) {
      when (val event = it.data) {
        is LoyaltyResult.CheckinComplete -> {
          // The loading dialog is dismissed before the confirmation appears.
          LottieLoadingDialog.dismissLoading()
          ConfirmDialogs.buildDialog(
            requireActivity(),
            getString(R.string.barcode_submission_success_message),
            null,
            getString(R.string.barcode_submission_success_cta),
            { _, _ ->
              findNavController().popBackStack()
            }
          )
        }
        is LoyaltyResult.LoyaltyError -> {
          AppHelper.showException(activity, event.throwable)
        }
        // A result with no data is ignored.
        null -> {
          // Nothing
        }
        else -> {
          // Any other event type is recorded as a non-fatal exception rather than shown to the
          // user.
          FirebaseCrashlytics.getInstance()
            .recordException(IllegalStateException("Unexpected event = $event reported"))
        }
      }
    }
  }

  private fun submitBarcode(barcode: String) {
    // Only lengths 12 and 13 pass: 11 or 14 characters show the error dialog. The characters
    // themselves are not checked.
    if (barcode.length < 12 || barcode.length > 13) {
      requireActivity().showErrorDialog(getString(R.string.barcode_length_error_dialog))
    } else {
      // The keyboard is hidden before the check-in request starts.
      DimensionUtils.hideKeyboard(activity)
      viewModel.checkInWithCode(binding.uploadReceiptCodeInput.text.toString())
    }
  }
}
