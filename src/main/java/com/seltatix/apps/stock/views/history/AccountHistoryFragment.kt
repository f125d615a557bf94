/*
 * Shows the member's loyalty history as a scrolling list. onCreate asks for a fresh history sync
 * and attaches a lifecycle observer that applies the screen's dashboard settings. onCreateView
 * inflates the layout and wires the list to a HistoryAdapter. onViewCreated then feeds the view
 * model's loyalty history into that adapter. The binding and adapter are lateinit, so
 * setupRecyclerView must run in onCreateView before the observer in onViewCreated reaches the
 * adapter.
 */
package com.seltatix.apps.stock.views.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.redrobin.appstore.R
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import app.databinding.AccountHistoryFragmentBinding
import app.tooltip.DataSyncManager

class AccountHistoryFragment : HiltAccountHistoryFragment() {

    private val viewModel by viewModels<AppLoyaltyViewModel>()
    private lateinit var binding: AccountHistoryFragmentBinding

    private lateinit var adapter: HistoryAdapter

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = HistoryAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen requests the history sync itself, as the favourite orders list does, so a
        // member who logged in after the app started still gets it.
        DataSyncManager.requestRefresh(DataSyncManager.DataCategory.AccountHistory)

        // The helper is registered as an observer, so it receives this fragment's lifecycle events
        // and applies the config built below.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    withTitle(getString(R.string.drawer_menu_account_history))
                    withDarkStatusBar()
                    setOnLogoClicked()
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, which adds it to the
        // container itself.
        binding = AccountHistoryFragmentBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewLifecycleOwner ends the observation when the view is destroyed. A missing payload or
        // history becomes an empty list, which the adapter shows as its empty-state row.
        viewModel.loyaltyData.observe(viewLifecycleOwner) { loyaltyData ->
            adapter.setHistory(loyaltyData.data?.history ?: listOf())
        }
    }
}
