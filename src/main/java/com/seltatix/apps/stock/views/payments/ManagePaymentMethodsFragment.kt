/*
 * Shows the user's saved payment methods in a pull-to-refresh list, and lets the user delete one
 * after confirming in a dialog. Data comes from AppPaymentMethodsViewModel. Its methods LiveData
 * fills the adapter and switches between the empty and content views, and its loading LiveData
 * drives the refresh spinner. A row tap opens the confirmation dialog, and its primary button
 * calls deleteMethod.
 */
package com.seltatix.apps.stock.views.payments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.profile.AppPaymentMethodsViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.databinding.FragmentManagePaymentMethodsBinding
import app.order3.viewBinding
import app.toolkit.dialog.ToolkitDialog
import app.drabelio.payment.PaymentMethod

class ManagePaymentMethodsFragment : Fragment(R.layout.fragment_manage_payment_methods) {

    private val binding by viewBinding(FragmentManagePaymentMethodsBinding::bind)

    /**
     * Scoped to this fragment, so the list and loading state survive configuration changes.
     */
    private val viewModel by viewModels<AppPaymentMethodsViewModel>()
    /**
     * Assigned in setupRecycler; calling updateList before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PaymentMethodAdapter

    private fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun startRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun setupRecycler() {
        // A tap on any row only opens the confirmation; nothing is deleted until the dialog's
        // primary button is pressed.
        adapter = PaymentMethodAdapter(object : PaymentMethodAdapter.OnPaymentMethodClickListener {
            override fun onPaymentMethodClick(item: PaymentMethod) {
                confirmDelete(item)
            }
        })
        val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ResourcesCompat.getDrawable(resources, R.drawable.divider_base_decoration, null)?.let { drawable ->
            dividerDecoration.setDrawable(drawable)
        }
        binding.apply {
            recyclerView.addItemDecoration(dividerDecoration)
            recyclerView.adapter = adapter
            swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(
                            DrabeLioApplication.appContext,
                            R.color.colorPrimary
                    )
            )
            // A pull only asks for a refresh; the spinner stops through the loading observer, not
            // here.
            swipeRefresh.setOnRefreshListener {
                viewModel.refresh()
            }
        }
    }

    private fun updateList(paymentMethods: List<PaymentMethod>) {
        adapter.updateData(paymentMethods)
    }

    /**
     * requireContext throws if the fragment is no longer attached, so this must run while the
     * fragment is attached.
     */
    private fun confirmDelete(paymentMethod: PaymentMethod) {
        val title1 = requireContext().getString(R.string.message_confirmation_payment_method_delete_line1)
        val title2 = requireContext().getString(R.string.message_confirmation_payment_method_delete_line2)
        val body = requireContext().getString(R.string.message_confirmation_payment_method_delete_body)
        val primaryCta = requireContext().getString(R.string.message_confirmation_payment_method_delete_primary_cta)
        val secondaryCta = requireContext().getString(R.string.message_confirmation_payment_method_delete_secondary_cta)
        val args = ToolkitDialog.DialogArguments(title1, title2, body, primaryCta, secondaryCta)
        // Only the primary action is given a handler, so only it leads to a delete.
        val action = ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    viewModel.deleteMethod(paymentMethod)
                }
        )
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        ToolkitDialog.Companion.show(childFragmentManager, args, action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper observes this fragment's lifecycle; the title, back icon and bottom bar are
        // set up once in onCreate.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, dashboardConfig {
            withTitle(getString(R.string.payment_methods))
            withBackNavIcon(getString(R.string.navigate_back_element_ada))
            setHasBottomBar(true)
        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the observers, because the methods observer calls updateList, which
        // needs adapter.
        setupRecycler()
        // Calling refresh before observing loses nothing, because LiveData delivers its latest
        // value when an observer attaches.
        viewModel.refresh()
        viewModel.methods.observe(viewLifecycleOwner) { list ->
            updateList(list)
            binding.apply {
                // Exactly one of the two views is visible; an empty list shows emptyView.
                emptyView.isVisible = list.isEmpty()
                contentView.isVisible = list.isNotEmpty()
            }
        }
        // Keeps the spinner in step with loading, whether the load came from this screen's first
        // refresh or from a pull.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                startRefreshing()
            } else {
                stopRefreshing()
            }
        }
    }
}
