/*
 * Shows a list of delivery addresses with pull-to-refresh and a confirm-before-delete flow, driven
 * by ManageAddressesViewModel. onCreate builds the views, then observes three LiveData streams
 * from the view model. The address list switches between the empty state and the list layout and
 * feeds the adapter. The loading flag drives the refresh spinner, and errors are shown through
 * AppHelper. User actions flow the other way: a pull to refresh or a confirmed removal calls into
 * the view model, and the results come back through the same observers.
 */
package com.seltatix.apps.stock.views.profile.addresses

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.ManageAddressesBinding
import app.drabelio.model.DeliveryAddress
import app.toolkit.dialog.ToolkitDialog
import app.order3.AppHelper
import app.ui3.ToolbarActivity
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import itemlist.ItemAdapter

class ManageAddressesActivity : ToolbarActivity() {

    lateinit var viewModel: ManageAddressesViewModel
    lateinit var adapter: ItemAdapter
    private lateinit var binding: ManageAddressesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes and its init block runs only when it is first created; re-registered observers
        // then receive the latest stored values.
        viewModel = ViewModelProvider(this).get(ManageAddressesViewModel::class.java)
        setupViews()
        // Requests a fresh list on every activity creation, in addition to the cached-or-fetch
        // step the view model runs when it is built.
        viewModel.loadAddresses()

        // Exactly one of the two layouts is visible at a time: an empty list shows only
        // emptyState, while a list of two addresses shows only addressLayout.
        viewModel.addresses.observe(this) { list ->
            binding.emptyState.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.addressLayout.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            submitAddresses(list)
        }
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showRefreshing()
            } else {
                hideRefreshing()
            }
        }
        viewModel.error.observe(this) { error ->
            showError(error)
        }
    }

    private fun setupViews() {
        adapter = ItemAdapter(object : ItemAdapter.ItemClickListener {
            // Tapping an address's remove link asks to confirm deleting it.
            override fun onRemoveClicked(item: DeliveryAddress) {
                confirmDelete(item)
            }
        })
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // getDrawable can return null, and the check below handles that case; the decoration then
        // keeps the default divider it takes from the theme.
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.divider_base_decoration,
            null
        )
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter
        setToolbarTitle(getString(R.string.manageAddresses))
        // The colour is resolved through the application context, so it does not depend on this
        // activity's theme.
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                DrabeLioApplication.appContext,
                R.color.colorPrimary
            )
        )
        // loadAddresses does not raise the loading flag itself, so the spinner is switched on
        // here; the isLoading observer switches it off once the load succeeds or fails.
        binding.refreshLayout.setOnRefreshListener {
            showRefreshing()
            viewModel.loadAddresses()
        }
        setNavigationTooltip(getString(R.string.view_info_accessibility_back_to_profile_and_settings))
    }

    /**
     * Only the primary button deletes the address, and the secondary button just dismisses the
     * dialog. Progress and results of the deletion arrive through the isLoading, addresses and
     * error observers, not through this dialog.
     */
    private fun confirmDelete(deliveryAddress: DeliveryAddress) {
        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(R.string.message_confirmation_address_header),
                titleText = getString(R.string.message_confirmation_address_title),
                messageText = getString(R.string.message_confirmation_address_message),
                primaryCtaText = getString(R.string.message_confirmation_address_confirm),
                secondaryCtaText = getString(R.string.message_confirmation_address_cancel)
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = { _ ->
                    viewModel.deleteAddress(deliveryAddress)
                },
                onSecondaryCtaClick = { it.dismiss() }
            )
        )
    }

    private fun submitAddresses(addresses: List<DeliveryAddress>) {
        adapter.setItems(addresses)
    }

    fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The message may be null, and it is passed to AppHelper unchanged.
     */
    fun showError(throwable: Throwable) {
        AppHelper.showError(this, throwable.message)
    }

    companion object
}
