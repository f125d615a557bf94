/*
 * Shows a fixed congratulation dialog with a close button, a start-order button and a
 * rewards-terms link, each of which dismisses it after acting. The host context must implement
 * TenDollarNavigationListener, which onAttach captures and which the start-order button calls
 * after logging a fixed analytics label. The companion show() first looks the dialog up by its tag
 * and returns without adding a second copy if one is found.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.TenDollarCelebrationBinding
import app.order3.WebLinks

class TenDollarCelebrationDialog : DialogFragment() {

    interface TenDollarNavigationListener {
        fun navigateToStartOrder()
    }

    private lateinit var navigationListener: TenDollarNavigationListener
    private lateinit var binding: TenDollarCelebrationBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast happens in onAttach, so the listener exists before setupClickListeners wires
        // any button; a host that does not implement the interface gets a ClassCastException
        // naming it.
        navigationListener = try {
            context as TenDollarNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement NavigationListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TenDollarCelebrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 95% of the screen width: a 720-pixel display gives 684 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.let { window ->
            window.setLayout(width, height)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Make dialog dismissable by tapping outside
        dialog?.setCanceledOnTouchOutside(true)

        // Make the dialog background transparent again
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already inflated when the buttons are wired.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Close button
        binding.closeDialogButton.setOnClickListener(::onCloseClicked)

        // Primary CTA button - Start Order
        binding.startOrderButton.setOnClickListener(::onStartOrderClicked)

        // Secondary link - rewards terms
        binding.seeTermsLink.setOnClickListener(::onSecondaryClicked)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onStartOrderClicked(v: View) {
        trackClick("START ORDER - $10 CONGRATS MODAL")
        navigationListener.navigateToStartOrder()
        dismiss()
    }

    private fun onSecondaryClicked(v: View) {
        // requireActivity throws if the dialog has no activity; the terms link opens first, then
        // the dialog dismisses.
        WebLinks.openRewardsTerms(requireActivity())
        dismiss()
    }

    private fun trackClick(clickText: String) {
        AnalyticsTracker.getInstance().logCtaClick(clickText)
    }

    companion object {
        private const val TAG = "ten_dollar_celebration"

        @JvmStatic
        fun isShowing(fragmentManager: FragmentManager): Boolean {
            // True whenever the fragment manager holds any fragment under this tag, which is the
            // same tag show() uses.
            return fragmentManager.findFragmentByTag(TAG) != null
        }

        /**
         * Skips showing when a fragment with this tag is already found, so repeated calls while
         * one is registered produce a single dialog.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Check if already showing to prevent duplicates
            if (isShowing(fragmentManager)) return

            val dialog = TenDollarCelebrationDialog()
            dialog.show(fragmentManager, TAG)
        }
    }
}
