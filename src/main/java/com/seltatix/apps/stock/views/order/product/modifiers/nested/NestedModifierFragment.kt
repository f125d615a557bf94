/*
 * Shows the modifier choices under one nested category or modifier, picked by the navigation
 * params, and edits the product state in a view model shared across the product details navigation
 * graph. When the view is created, a modifier target is confirmed in its category if it is not
 * already selected. The adapter's list is then rebuilt from each state update. Adapter taps go to
 * the view model. Done applies the change for the target and navigates up, or shows an error
 * dialog if a required choice is missing. Cancel reverts the selection and navigates up.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.order.product.ModifierRequiredException
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import app.databinding.FragmentNestedModifierBinding
import app.dialog.ErrorDialog
import app.order3.findCategoryIn
import app.order3.findCategoryByModifierId
import app.order3.findModifierIn
import app.order3.findModifierById
import logging.Logger
import app.talletra.CartAction
import app.talletra.ModifierAction
import app.talletra.ModifiersExtraInfo
import app.talletra.ProductDetailsItemBuilder

class NestedModifierFragment : HiltNestedModifierFragmentBase() {

    private val navArgs by navArgs<NestedModifierFragmentArgs>()
    /**
     * Scoped to the navigation graph rather than this fragment, so the parent screen and this one
     * read and change the same product state.
     */
    private val viewModel: ProductDetailsViewModel by navGraphViewModels(R.id.nav_product_details)

    private lateinit var bindings: FragmentNestedModifierBinding
    private val adapter = ModifierListAdapter()

    private val params by lazy { navArgs.params }
    /**
     * Holds the category id for category params and the modifier id for modifier params, and is
     * passed as the target to every view model call.
     */
    private val targetId: Long by lazy { params.run { when (this) { is NestedCategoryFragmentParams -> categoryId; is NestedModifierFragmentParams -> modifierId } } }

    private fun observeSelectedItems() {
        viewModel.getStateLiveData().observe(viewLifecycleOwner) {
            // Both branches give null when the id is not found in the current categories, and the
            // elvis below then empties the list.
            val viewItems = when(val params = params) {
                is NestedModifierFragmentParams -> {
                    val modifier = it.categories.findModifierIn {
                        it.modifierId == params.modifierId
                    }
                    // A modifier with null modifierCategories yields an empty list rather than
                    // none.
                    modifier?.let { ProductDetailsItemBuilder.createViewItemsForCategories(modifier.modifierCategories ?: emptyList(), ModifiersExtraInfo(isNestedScreen = true)) }
                }
                is NestedCategoryFragmentParams -> {
                    val category = it.categories.findCategoryIn { it.modifierCategoryId == params.categoryId }
                    category?.let { ProductDetailsItemBuilder.createViewItems(category, ModifiersExtraInfo(isNestedScreen = true)) }
                }
            } ?: emptyList()
            adapter.items = viewItems
        }
    }

    private fun bindClickListeners() {
        bindings.nestedModifierConfirm.setOnClickListener(::onDoneClicked)
        bindings.nestedModifierCancel.setOnClickListener(::onCancelClicked)
    }

    private fun onDoneClicked(view: View) {
        try {
            // Throws ModifierRequiredException when a required selection is missing, so navigation
            // only happens once every required category is filled.
            viewModel.applyModifierChange(targetId)
            findNavController().navigateUp()
        } catch (e: ModifierRequiredException) {
            ErrorDialog.show(requireActivity(),requireContext().getString(R.string.nested_modifier_selection_for_category_required_error_dialog_message,e.modifierCategory.name))
        }
    }

    private fun onCancelClicked(view: View) {
        // Category params have no modifier, so 0L is passed in its place.
        val modifierId = params.let { it as? NestedModifierFragmentParams }?.modifierId ?: 0L
        viewModel.cancelModifierSelection(targetId, modifierId)
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is added as a lifecycle observer, so the title and bar settings follow the
        // fragment's lifecycle; params.title becomes the subtitle.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, createDashboardConfig {
            withTitleAndSubTitle(requireContext().getString(R.string.customisations_title),params.title)
            setOnLogoClicked()
            setHasBottomBar(true)
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = FragmentNestedModifierBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For modifier params, the modifier is looked up in the callback's product, and the result
        // is only logged here.
        viewModel.runAfterTransaction(targetId) { product ->
            val params = params
            if (params is NestedModifierFragmentParams) {
                val category = product.categories.findCategoryByModifierId(params.modifierId)
                val modifier = category?.findModifierById(params.modifierId)
                Logger.log("beginNestedSelection(...) ${category?.name} ${modifier?.name}")
                // A null category makes the comparison null rather than false, so nothing is
                // applied; an already selected modifier is also skipped.
                if (modifier != null && category?.isSelected(modifier) == false) {
                    viewModel.applyChanges(ModifierAction.ModifierChange(category, modifier, CartAction.Confirm))
                }
            }
        }
        // The listener is set before the adapter is attached and before state is observed, so taps
        // on the first items reach the view model.
        adapter.modifierListener = object : ProductDetailsActions {
            override fun applyChanges(vararg changes: ModifierAction) {
                // Upsell taps are logged for the changes before they are forwarded unchanged
                changes.asList().logUpsellTaps(viewModel.getDeliveryMode())
                viewModel.applyChanges(*changes)
            }
        }
        bindings.recyclerView.adapter = adapter
        bindClickListeners()
        // Observing comes last because the observer writes to the adapter, which is attached to
        // the recycler view above.
        observeSelectedItems()
    }

}
