/*
 * Shows the outcome of a reward redemption: a caption built from the reward count, an image made
 * from the redemption tracking code, and a button that navigates to the dashboard order screen.
 * Both values come from navigation arguments. onCreate registers a dashboard config helper on the
 * lifecycle, onCreateView inflates the binding, and onViewCreated fills it in, so the binding must
 * exist before onViewCreated runs.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.redrobin.appstore.R
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import app.databinding.ScanRedemptionResultFragmentBinding
import app.order3.createQrBitmap

class ScanRedemptionResultFragment : HiltScanRedemptionResultFragment() {
    private lateinit var binding: ScanRedemptionResultFragmentBinding
    /**
     * Read lazily from the fragment's arguments on first access, which only happens from
     * onViewCreated.
     */
    private val args: ScanRedemptionResultFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the helper observes the lifecycle from the start; this screen
        // gets a back icon and no bottom bar.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            withBackNavIcon()
            setHasBottomBar(false)
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScanRedemptionResultFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.scanRedemptionResultOrderButton.setOnClickListener(::onDoneClicked)
        // The reward count is passed as the format argument of the rewards string resource.
        binding.scanRedemptionResultToolkitCommonScreenHeader.setCaption(getString(R.string.rewards, args.rewardsCount))
        binding.scanRedemptionResultQrCodeImageView.setImageBitmap(
            createQrBitmap(
                args.redemptionTrackingCode,
                320,
                320,
                0
            )
        )
    }

    private fun onDoneClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateToDashboardOrder()
    }

    private fun navigateToDashboardOrder() {
        findNavController().navigate(ScanRedemptionResultDirections.toDashboardOrder())
    }

    companion object
}
