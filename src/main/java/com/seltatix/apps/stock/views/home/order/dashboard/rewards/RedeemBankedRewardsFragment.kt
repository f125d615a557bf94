/*
 * Lets the user choose how much of a banked rewards balance to redeem, from 1 up to the amount
 * passed in navigation arguments, using increment and decrement buttons or by typing into a
 * currency-formatted field. The chosen amount lives in `rewards`, and every change goes through
 * setRewards, which clamps the value, rewrites the field and refreshes the button states.
 * onViewCreated wires the listeners and observes the view model's loading and action results. A
 * completed redemption navigates to the result screen with the formatted amount and tracking code;
 * errors show a dialog or an exception. When the passed amount is not positive, every control is
 * disabled and the field shows the untouched initial value of zero.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.setLoadingOverlay
import app.databinding.RedeemBankedRewardsBinding
import app.order3.AppHelper
import app.toolkit.dialog.ToolkitDialog
import app.ui5.DimensionUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.redrobin.appstore.R
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaException
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class RedeemBankedRewardsFragment : HiltRedeemBankedRewardsFragment() {
    /**
     * Selected amount in currency units; it stays 0 unless maxRewards is positive, because only
     * that branch calls setRewards.
     */
    private var rewards = 0f
    private lateinit var binding: RedeemBankedRewardsBinding
    private val viewModel by viewModels<AppLoyaltyViewModel>()
    private val args by navArgs<RedeemBankedRewardsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    withBackNavIcon()
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RedeemBankedRewardsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (maxRewards > 0) {
            val currentBinding = binding
            // Starts at the full banked amount, and does so before the watcher is attached, so
            // this first setText is not parsed back.
            setRewards(maxRewards)

            currentBinding.redeemRewardsButton.setOnClickListener { onSubmitClick(it) }
            currentBinding.redeemRewardsIncrementButton.setOnClickListener { onIncrementClick(it) }
            currentBinding.redeemRewardsDecrementButton.setOnClickListener { onDecrementClick(it) }

            currentBinding.redeemRewardsCountTextView.addTextChangedListener(object : TextWatcher {
                private var lastText = ""

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                // Reads the edited text as cents: "$", "," and "." are stripped and the digits are
                // divided by 100. Typing "5" at the end of "$12.00" gives "$12.005", which parses
                // to 12005 / 100 = 120.05; with maxRewards 50 it is clamped and the field shows
                // "$50.00".
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Skips text equal to what setRewards last wrote, so a reformatted value is
                    // not handled twice.
                    if (charSequence.toString() != lastText) {
                        currentBinding.redeemRewardsCountTextView.removeTextChangedListener(this)

                        charSequence?.let {
                            // Empty input falls back to 0 and is clamped to the minimum by setRewards
                            lastText = setRewards(
                                (it.replace("[$,.]".toRegex(), "").toFloatOrNull() ?: 0f) / 100
                            )
                            adjustSelection(
                                currentBinding.redeemRewardsCountTextView,
                                lastText,
                                start,
                                before,
                                count
                            )
                        }

                        currentBinding.redeemRewardsCountTextView.addTextChangedListener(this)
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            viewModel.loading.observe(viewLifecycleOwner) { requireActivity().setLoadingOverlay(it) }

            // Only results that carry data are handled; any result type not matched below is
            // recorded to Crashlytics as a non-fatal exception.
            viewModel.actionResult.observe(viewLifecycleOwner) {
                it.data?.let { result ->
                    when (result) {
                        is LoyaltyResult.BankedRedemptionComplete -> navigateToConfirm(result.details.redemptionTrackingCode)
                        is LoyaltyResult.LoyaltyError -> {
                            // Galberia errors get the generic redemption dialog; every other
                            // throwable goes to AppHelper.showException.
                            if (result.throwable is GalberiaException) {
                                ToolkitDialog.show(
                                    childFragmentManager,
                                    ToolkitDialog.DialogArguments(
                                        getString(R.string.punch_redemption_generic_error_header),
                                        getString(R.string.punch_redemption_generic_error_title),
                                        getString(R.string.punch_redemption_generic_error_message),
                                        getString(R.string.punch_redemption_generic_cta),
                                    )
                                )
                            } else
                                AppHelper.showException(activity, result.throwable)
                        }
                        else -> FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Unexpected event = $result reported"))

                    }
                }
            }
        } else {
            binding.redeemRewardsDecrementButton.isEnabled = false
            binding.redeemRewardsIncrementButton.isEnabled = false
            binding.redeemRewardsCountTextView.isEnabled = false
            binding.redeemRewardsButton.isEnabled = false
            binding.redeemRewardsCountTextView.setText(currencyFormat.format(rewards.toDouble()))
        }
    }

    private fun onIncrementClick(view: View) {
        // Steps by one whole unit; setRewards clamps the result, so a step past either bound lands
        // on that bound.
        setRewards(rewards + 1f)
    }

    private fun onDecrementClick(view: View) {
        setRewards(rewards - 1f)
    }

    private fun onSubmitClick(view: View?) {
        submitRedemption()
    }

    private fun submitRedemption() {
        DimensionUtils.hideKeyboard(activity)
        // Logs the amount, then requests the redemption; the outcome arrives later through
        // actionResult.
        AnalyticsTracker.getInstance().logRedeemBalance(rewards.toDouble())

        viewModel.redeemBankedPoints(rewards.toDouble())
    }

    /**
     * Clamps the amount to 1..maxRewards (never above maxRewards when that is below 1), shows it
     * formatted and returns the shown text so the
     * watcher can compare against it.
     */
    private fun setRewards(amount: Float): String {
        // When maxRewards is below 1 this range is empty, so every amount falls to the else
        // branch. With maxRewards 0.5, both 0 and 3 end up as 0.5.
        if (amount in 1F..maxRewards)
            rewards = amount
        else {
            if (amount < 1) {
                rewards = minOf(1F, maxRewards)
            }

            if (amount > maxRewards) {
                rewards = maxRewards
            }
        }

        val currencyText = currencyFormat.format(rewards.toDouble())
        binding.redeemRewardsCountTextView.setText(currencyText)
        updateButtonStates()

        return currencyText
    }

    private fun updateButtonStates() {
        // Decrement needs more than 1 and increment needs less than maxRewards; with maxRewards
        // 0.5 both buttons are disabled.
        binding.redeemRewardsDecrementButton.isEnabled = rewards > 1
        binding.redeemRewardsIncrementButton.isEnabled = rewards < maxRewards
    }

    /**
     * Places the cursor after the field is rewritten. A single inserted character (lenBefore 0,
     * lenAfter 1) moves it one past start; any other edit leaves it at start. A cursor just after
     * the '.' is moved before it: in "$12.00" the '.' is at index 3, so cursor 4 becomes 3. A
     * cursor outside 1..length goes to 1, right after the "$".
     */
    private fun adjustSelection(editText: EditText, currencyText: String, start: Int, lenBefore: Int, lenAfter: Int) {
        val cursor = if (lenBefore == 0 && lenAfter == 1) start + 1 else start

        if (cursor in 1..currencyText.length) {
            val decimalIndex = currencyText.indexOf('.')

            if (cursor == decimalIndex + 1) {
                editText.setSelection(decimalIndex)
            } else editText.setSelection(cursor)
        } else {
            editText.setSelection(1)
        }
    }

    /**
     * Read from the navigation arguments on each access rather than cached.
     */
    private val maxRewards: Float
        get() = args.bankedCurrencyAmount

    private fun navigateToConfirm(redemptionTrackingCode: String) {
        // Passes the amount as a formatted currency string along with the tracking code from the
        // completed redemption.
        findNavController().navigate(
            RedeemBankedRewardsDirections.toScanRedemptionResult(
                currencyFormat.format(rewards.toDouble()),
                redemptionTrackingCode
            )
        )
    }

    companion object {
        /**
         * US locale gives the "$" prefix, "," grouping and "." decimal that the watcher's regex
         * and adjustSelection depend on.
         */
        private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    }
}
