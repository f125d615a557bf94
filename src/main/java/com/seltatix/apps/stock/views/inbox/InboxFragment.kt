/*
 * Inbox screen that lists loyalty messages from AppLoyaltyViewModel in a RecyclerView. onCreate
 * starts a data refresh and sets the dashboard chrome, and onCreateView inflates the layout and
 * builds the adapter. onViewCreated feeds loyalty data into the adapter and loading state into the
 * activity's overlay. The fragment also serves as the adapter's message action listener, while
 * deletions go straight to the view model.
 */
package com.seltatix.apps.stock.views.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.setLoadingOverlay
import com.redrobin.appstore.R
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import app.databinding.FragmentInboxBinding

class InboxFragment : BaseInboxFragment(), MessageViewHolder.MessageActionListener {
    private val viewModel: AppLoyaltyViewModel by viewModels()
    private lateinit var adapter: MessageAdapter
    private lateinit var binding: FragmentInboxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, so it runs once per fragment instance rather than each time the view
        // is recreated.
        viewModel.refreshLoyaltyData(true)

        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    withTitle(getString(R.string.drawer_menu_inbox))
                    withDrawerNavIcon()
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
        binding = FragmentInboxBinding.inflate(inflater, container, false)

        // Must run before onViewCreated, because the observer there calls submitMessages on the
        // lateinit adapter.
        setupRecyclerView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loyaltyData.observe(viewLifecycleOwner) {
            // Missing data maps to an empty list, which makes the adapter show its empty-state
            // row.
            adapter.submitMessages(it.data?.messages ?: emptyList())
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireActivity().setLoadingOverlay(isLoading)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MessageAdapter(this) { message ->
            viewModel.deleteMessage(message)
        }
        binding.recyclerView.adapter = adapter
    }
}
