/*
 * Shows a store's menu: a horizontal carousel of featured products, a two-column category grid
 * with a full-width disclaimer footer, an optional store message and an order details header.
 * MenuPresenter fills these through the CategoryView callbacks. The view is attached to it in
 * onStart and detached in onStop, so content arrives only while the fragment is started. The store
 * id is kept across recreation, and in onStart it is compared with the basket's store so the
 * presenter can be told whether the store changed. Without a basket the screen navigates up
 * instead of loading.
 */
package com.seltatix.apps.stock.views.order.menu

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.TextDelegate
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import app.databinding.FragmentMenuBinding
import app.databinding.FragmentMenuBindingImpl
import com.seltatix.apps.stock.views.change.OrderHandOffChangeListener
import com.seltatix.apps.stock.views.order.product.DisclaimerAdapter
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import analytics.AnalyticsTracker
import app.order3.AppHelper
import app.order3.WebLinks
import app.order3.enableLinks
import app.order3.viewBinding
import app.store.AppSession
import app.categories.CategoryView
import app.categories.MenuFragmentArgs
import app.categories.MenuPresenter
import app.categories.ProductCategoryAdapter
import app.dialog.LottieLoadingDialog
import app.ui5.DialogUtils
import app.ui5.DimensionUtils
import app.text.SpanFactory
import app.decoration.SpacingItemDecoration
import product.ui.ProductAdapter
import timber.log.Timber

/**
 * Implements CategoryView so the presenter can push content and loading state here, and
 * OrderHandOffChangeListener so the hand-off screen can ask this fragment to refresh its header.
 */
class MenuFragment : Fragment(R.layout.fragment_menu), CategoryView,
    OrderHandOffChangeListener {

    // Built directly: DataBindingUtil's mapper (com.seltatix.apps.stock.DataBinderMapperImpl) is
    // not in the build yet, and this layout uses no binding adapters.
    private val binding: FragmentMenuBinding by viewBinding { FragmentMenuBindingImpl(null, it) }
    private lateinit var menuAdapter: ProductCategoryAdapter
    private lateinit var disclaimerAdapter: DisclaimerAdapter
    private val args: MenuFragmentArgs by navArgs()
    /**
     * Set in onCreate from saved state or the basket, and reassigned in onStart; it stays unset if
     * neither source had a value.
     */
    private lateinit var storeId: String
    /**
     * Created with the fragment instance, so it outlives view recreation but not fragment
     * recreation.
     */
    private val presenter = MenuPresenter()
    private lateinit var featuredProductsAdapter: ProductAdapter

    private fun hasBasket(): Boolean = AppSession.getInstance().basket != null

    fun navigateToCategory(productCategory: ProductCategory) =
        NavHostFragment.findNavController(this).navigate(
            MenuNavDirections.toProductList(
                productCategory.productCategoryId
            )
        )

    /**
     * Shows the banner only when the arguments ask for it, then clears them so it plays once.
     */
    private fun showAddedToCartBanner() {
        val bundle = arguments ?: return
        val showAddedToCartBanner = bundle.getBoolean("showAddedToCartBanner", false)
        if (showAddedToCartBanner) {
            val productCount = bundle.getInt("numProductsAdded", 0)
            binding.addToBagAnimation.visibility = View.VISIBLE
            // Replaces the text baked into the animation with the actual item count
            val textDelegate = TextDelegate(binding.addToBagAnimation)
            val banner =
                if (productCount > 1) "$productCount ITEMS ADDED TO YOUR BAG" else "1 ITEM ADDED TO YOUR BAG"
            // Replaces the literal placeholder text in the animation. For example, a count of 3
            // gives "3 ITEMS ADDED TO YOUR BAG", while 0 or 1 keep the singular wording.
            textDelegate.setText("1 ITEM ADDED TO YOUR BAG", banner)
            binding.addToBagAnimation.setTextDelegate(textDelegate)
            // The arguments persist with the fragment, so clearing them stops the banner from
            // replaying when the view is rebuilt, for example on return from the back stack.
            bundle.clear()
            binding.addToBagAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE rather than GONE keeps the banner's layout space, so the screen
                    // does not shift when it ends.
                    binding.addToBagAnimation.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun setupFeaturedCarousel() {
        featuredProductsAdapter = ProductAdapter(
            onProductClick = { product, position ->
                findNavController().navigate(MenuNavDirections.toAddProduct(product.productId))
                AnalyticsTracker.logSelectItem(
                    product,
                    "Menu Featured Items Carousel",
                    position
                )
                AnalyticsTracker.logFeaturedItemsClick(product.name, "menu", position)
            })
        binding.featuredRecyclerView.adapter = featuredProductsAdapter
        binding.featuredRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                horizontalSpacing = DimensionUtils.dpToPx(12),
                verticalSpacing = DimensionUtils.dpToPx(12)
            )
        )
        binding.featuredRecyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Attached after the adapter and layout manager are set, so the controls see a configured
        // list.
        binding.featuredViewPagerControls.attachRecyclerView(binding.featuredRecyclerView)
    }

    private fun setupMenuGrid() {
        menuAdapter = ProductCategoryAdapter(onCategoryClick = { navigateToCategory(it) })
        disclaimerAdapter = DisclaimerAdapter(
            requireContext(),
            onNutritionalAndAllergenInfoClick = { WebLinks.openNutritionalInfo(requireActivity()) }
        )
        val gridLayoutManager = GridLayoutManager(activity, 2)
        // Categories fill one column each; the disclaimer footer spans the full width
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // ConcatAdapter places categories first. With 5 categories, positions 0–4 take one of
            // the 2 spans and every position from 5 on (disclaimers) takes both.
            override fun getSpanSize(position: Int): Int =
                if (position < menuAdapter.itemCount) 1 else 2
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = ConcatAdapter(menuAdapter, disclaimerAdapter)
    }

    private fun showFullMessage(fullMessage: String) {
        DialogUtils.createMessageDialog(requireActivity(), fullMessage)
    }

    /**
     * Analytics receives the full list, but at most 8 products are shown.
     */
    override fun showFeaturedProducts(featuredProducts: List<Product>) {
        AnalyticsTracker.logViewItemList(featuredProducts, "Menu Featured Items Carousel")
        featuredProductsAdapter.setProducts(featuredProducts.take(8))
    }

    /**
     * Called back by the hand-off change screen, which gets this fragment as its listener in
     * onViewCreated.
     */
    override fun onHandOffChanged() {
        binding.orderDetailsHeader.refreshOrderDetails()
    }

    override fun showDisclaimers(disclaimers: List<Disclaimer>) {
        disclaimerAdapter.setDisclaimers(disclaimers)
    }

    override fun showCategories(productCategories: List<ProductCategory>) {
        menuAdapter.setCategories(productCategories)
    }

    /**
     * Messages over 80 characters are cut to their first 80 characters and followed by a styled
     * "show more" link that opens the full text in a dialog. For example, a 120-character message
     * shows characters 0–79, a space, then the link text. The link, style, underline and colour
     * spans all cover just that appended text.
     */
    override fun showMessage(message: String) {
        binding.storeMessage.visibility = View.VISIBLE
        if (message.length > 80) {
            val preview = getString(R.string.menuMessageShowMore)
            val previewText = message.substring(0, 80) + " " + preview
            val span = SpannableString(previewText)
            val style = TextAppearanceSpan(context, R.style.Default_Link_P5)
            val startRange = previewText.indexOf(preview)
            val endRange = startRange + preview.length
            val clickableSpan = SpanFactory.clickableSpan(onClick = { showFullMessage(message) })
            span.setSpan(clickableSpan, startRange, endRange, 0)
            span.setSpan(style, startRange, endRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(UnderlineSpan(), startRange, endRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.red_light)),
                startRange,
                endRange,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.storeMessage.text = span
            binding.storeMessage.enableLinks()
        } else {
            binding.storeMessage.text = message

        }
    }

    /**
     * The empty featured list goes through showFeaturedProducts, so an empty item list is also
     * logged. The notify goes to the ConcatAdapter so the cleared categories and the footer rebind
     * together.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showEmptyState() {
        showFeaturedProducts(emptyList())
        menuAdapter.clear()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun showLoading() {
        LottieLoadingDialog.showLoading(activity, getString(R.string.menuStatus))
    }

    override fun close() {
        findNavController().navigateUp()
    }

    override fun hideLoading() {
        LottieLoadingDialog.dismissLoading()
    }

    override fun showError(e: Exception) {
        AppHelper.showException(activity, e)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The dashboard helper observes this lifecycle and applies the configured title, logo
        // click, bottom bar and cart icon.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(this, createDashboardConfig {
                withEmptyTitle()
                setOnLogoClicked()
                setHasBottomBar(true)
                setHasCartIcon(true)
            })
        )

        // While this enabled callback is registered, the dispatcher sends back presses here
        // instead of its default handling. It is tied to this fragment's lifecycle through
        // addCallback(this, ...).
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                presenter.release()
            }
        }
        // A saved id takes priority over the basket's store. If both are absent, the error is only
        // logged and storeId stays uninitialized.
        runCatching {
            storeId = savedInstanceState?.getString(STORE_ID_KEY)
                ?: AppSession.getInstance()?.basket?.store?.id
                ?: error("Null basket")
        }.onFailure {
            Timber.e(it)
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // The menu view is logged only on first creation, not after recreation. runCatching
        // absorbs a missing basket or store.
        if (savedInstanceState == null) {
            val store = runCatching {
                AppSession.getInstance().basket.store
            }.getOrNull()
            if (store != null) {
                AnalyticsTracker.logViewMenu(store)
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids reading the lateinit property when onCreate could not set it.
        if (::storeId.isInitialized) outState.putString(STORE_ID_KEY, storeId)
    }

    override fun onStart() {
        super.onStart()
        if (hasBasket()) {
            // For example, if the saved id was "12" and the basket's store is now "34",
            // storeChanged is true and storeId becomes "34".
            val storeChanged = storeId != AppSession.getInstance().basket.store.id
            storeId = AppSession.getInstance().basket.store.id
            // The view is attached before init so that any callbacks from init reach this
            // fragment.
            presenter.attachView(this)
            presenter.init(storeChanged)
        } else {
            // With no basket there is nothing to show, so the fragment navigates up.
            close()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so no view callbacks arrive while the fragment is
        // stopped.
        presenter.detachView()
    }

    /**
     * onViewCreated runs before onStart, so the lateinit adapters exist before the presenter is
     * attached and can call showCategories, showDisclaimers or showFeaturedProducts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFeaturedCarousel()
        setupMenuGrid()
        showAddedToCartBanner()
        binding.orderDetailsHeader.refreshOrderDetails()
        binding.orderDetailsHeader.setEditable(true)
        // This fragment is passed as the hand-off listener so onHandOffChanged can refresh the
        // header after the change.
        binding.orderDetailsHeader.onAddressClickListener = {
            findNavController().navigate(
                MenuNavDirections.toHandOffChange()
                    .setHandOffChangeListener(this@MenuFragment)
            )
        }
        binding.orderDetailsHeader.onStoreClickListener = {
            findNavController().navigate(
                MenuNavDirections.toChangeStore()
            )
        }
    }

    companion object {
        /**
         * The bundle key for storeId, written in onSaveInstanceState and read back in onCreate.
         */
        private const val STORE_ID_KEY = "STORE_ID_KEY"
    }
}
