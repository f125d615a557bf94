package com.seltatix.apps.stock.views.order.product

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProductDetailBinding
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.model2.EventType2
import app.order.summary.ProductSummaryAdapter
import app.order.summary.ProductSummaryData
import app.order.summary.RecipientNameAdapter
import app.order.summary.SpecialInstructionAdapter
import app.order.summary.SummaryListener
import app.order3.WebLinks
import app.store.AppSession
import app.store.Menu2
import app.talletra.ModifierAction
import app.talletra.ModifiersExtraInfo
import app.talletra.ProductDetailsItemBuilder
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import navigation.GlobalDirections

/**
 * The product details screen: the product header, its modifier categories, the summary row with
 * quantity and total, recipient name, special instructions and disclaimers, and the add (or, for a
 * basket line, update) button. The state lives in ProductDetailsViewModel, shared with the nested
 * modifier page through the nav_product_details graph.
 */
class ProductDetailsFragment : HiltFragmentBase(), ProductDetailsActions, SummaryListener {

    private val args: ProductDetailsFragmentArgs by navArgs()
    private val viewModel: ProductDetailsViewModel by navGraphViewModels(R.id.nav_product_details)

    private lateinit var binding: ProductDetailBinding
    private lateinit var summaryAdapter: ProductSummaryAdapter
    private lateinit var disclaimerAdapter: DisclaimerAdapter
    private val modifierAdapter = ModifierListAdapter(this)
    private val recipientAdapter = RecipientNameAdapter { viewModel.setRecipient(it) }
    private val instructionsAdapter = SpecialInstructionAdapter { viewModel.setSpecialInstructions(it) }
    private var basketProduct: BasketProduct? = null

    /** A multi-choice category refused one more choice: the "too many" dialog says so. */
    private val tooManyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            TooManySaucesDialog.show(childFragmentManager, object : TooManySaucesDialog.Listener {
                override fun onConfirm() {}

                override fun onCancel() {}
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = Menu2.getInstance().productsById[args.productId] ?: run {
            findNavController().navigateUp()
            return
        }
        basketProduct = AppSession.getInstance().basket?.products?.firstOrNull { it.basketProductId == args.basketProductId }

        summaryAdapter = ProductSummaryAdapter(
            this,
            ProductSummaryData(
                productName = product.name,
                isUpdate = basketProduct != null,
                productCost = product.cost,
                productCalories = product.baseCalories?.toIntOrNull() ?: 0
            )
        )
        disclaimerAdapter = DisclaimerAdapter(
            requireContext(),
            onNutritionalAndAllergenInfoClick = { WebLinks.openNutritionalInfo(requireActivity()) }
        )
        binding.pdpRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.pdpRecyclerView.adapter = ConcatAdapter(
            ProductDetailsAdapter(product) { findNavController().navigateUp() },
            modifierAdapter,
            summaryAdapter,
            recipientAdapter,
            instructionsAdapter,
            disclaimerAdapter
        )
        binding.addOrUpdateButton.setOnClickListener {
            basketProduct?.let { viewModel.updateBasketProduct(it) } ?: viewModel.addToBasket()
        }

        viewModel.getStateLiveData().observe(viewLifecycleOwner, ::render)
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { loading ->
            if (loading) LottieLoadingDialog.showLoading(activity, "") else LottieLoadingDialog.dismissLoading()
        }
        viewModel.getEventLiveData().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(::onResult)
        }

        // Back from a nested modifier page the model is kept: what that page left unconfirmed is
        // rolled back. The first time the product is loaded.
        if (viewModel.getStateLiveData().value == null) {
            viewModel.resetState()
            viewModel.loadProduct(product, basketProduct)
        } else {
            viewModel.rollbackUncommittedSelections()
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(tooManyReceiver, IntentFilter(EventType2.ModifierMaxSelectsExceeded.`val`))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tooManyReceiver)
        super.onStop()
    }

    private fun render(state: ProductDetailsUiState) {
        if (!state.options.isSummaryUpdate) {
            modifierAdapter.items = ProductDetailsItemBuilder.createViewItemsForCategories(
                state.categories,
                ModifiersExtraInfo(
                    accordionStates = state.options.accordionStates,
                    visibleBurgerIndices = state.options.visibleBurgerIndices
                )
            )
        }
        // The summary adds the selected options to the product's own cost.
        summaryAdapter.summaryData = ProductSummaryData(
            productName = state.product.name,
            quantity = state.quantity,
            isUpdate = basketProduct != null,
            isAddButtonEnabled = state.isActivated,
            isQuantityChangeEnabled = true,
            productCost = state.product.cost,
            productCalories = state.productCalories,
            selectedModifiers = state.modifiers,
            hasOptionGroups = state.categories.isNotEmpty()
        )
        recipientAdapter.recipientName = state.recipientName
        instructionsAdapter.specialInstruction = state.specialInstructions
        disclaimerAdapter.setDisclaimers(state.disclaimers)
    }

    private fun onResult(result: ProductResult) {
        when (result) {
            is ProductResult.ValidationError -> {
                val error = result.validationError
                binding.validationErrorBanner.errorTitle.text = error.title
                binding.validationErrorBanner.errorMessage.text = error.message
                binding.validationErrorBanner.errorSubMessage.text = error.subMessage
                binding.validationErrorBannerContainer.visibility = View.VISIBLE
            }
            is ProductResult.AddComplete -> {
                binding.validationErrorBannerContainer.visibility = View.GONE
                logAddToCartAnalytics(result.productModel, args.isCrossSell, args.position)
                findNavController().navigate(GlobalDirections.openMenu())
            }
            is ProductResult.Error -> ErrorDialog.show(activity, result.throwable.message)
            is ProductResult.PdpError -> ErrorDialog.show(activity, result.throwable.message)
            ProductResult.Idle -> {}
        }
    }

    override fun applyChanges(vararg changes: ModifierAction) {
        binding.validationErrorBannerContainer.visibility = View.GONE
        logUpsellTaps(changes.asList(), viewModel.getDeliveryMode())
        viewModel.applyChanges(*changes)
    }

    override fun onAddNextBurger(category: ProductModifierCategory, nextBurgerIndex: Int) =
        viewModel.selectBurgerIndex(category, nextBurgerIndex)

    override fun onAccordionToggled(category: ProductModifierCategory, isExpanded: Boolean) =
        viewModel.setAccordionExpanded(category, isExpanded)

    override fun onBurgerQuantityChanged(category: ProductModifierCategory, modifier: ProductModifier, burgerIndex: Int) =
        viewModel.removeBurgerModifier(category, modifier, burgerIndex)

    override fun canSelectModifier(category: ProductModifierCategory, modifier: ProductModifier): Boolean =
        viewModel.hasHighlightedUnmetRequirement(category, modifier)

    override fun onClearSelections(parentCategory: ProductModifierCategory, parentModifier: ProductModifier) =
        viewModel.clearAccordionSelection(parentCategory, parentModifier)

    override fun onIncrease() = viewModel.incrementQuantity()

    override fun onDecrease() = viewModel.decrementQuantity()
}
