/*
 * Shows one product category at a time: a spinner for switching categories, a two-column product
 * grid followed by full-width disclaimer rows, and an editable order-details header. onViewCreated
 * builds the adapters, and onStart then attaches the presenter and asks it to load the category
 * from the navigation argument. The presenter pushes results back through showData, which binds
 * the spinner and fills both adapters, so showData relies on onViewCreated having run first. The
 * last seen store id is kept in saved state, so onStart can tell the presenter whether the
 * basket's store changed while the screen was away.
 */
package com.seltatix.apps.stock.views.order.menu.productlist

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.change.OrderHandOffChangeListener
import com.seltatix.apps.stock.views.order.product.DisclaimerAdapter
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import app.databinding.FragmentProductCategoryBinding
import app.ui3.AccessibilityUtils
import app.order3.WebLinks
import app.order3.viewBinding
import app.categories.CategorySpinnerAdapter
import app.store.AppSession
import navigation.GlobalDirections as MainGraphDirections
import analytics.AnalyticsTracker
import product.ui.ProductAdapter
import productlist.ProductListContract
import productlist.ProductListFragmentArgs

class ProductListFragment : Fragment(R.layout.fragment_product_category),
    ProductListView,
    OrderHandOffChangeListener {

    private val presenter: ProductListContract = ProductListPresenter()
    private val binding by viewBinding(FragmentProductCategoryBinding::bind)
    private val args: ProductListFragmentArgs by navArgs()
    private lateinit var customAdapter: CategorySpinnerAdapter
    private lateinit var dashboardConfigFragmentHelper: DashboardConfigFragmentHelper
    private lateinit var productsAdapter: ProductAdapter
    private lateinit var disclaimerAdapter: DisclaimerAdapter
    /**
     * Last store id this screen loaded for; compared with the basket's store in onStart.
     */
    private lateinit var storeId : String;
    /**
     * Null until the presenter holds a category.
     */
    private val selectedCategoryName: String?
        get() = presenter.productCategory?.name

    private fun buildCloseDescription(): String {
        // Inserts the current category name into the localized close-button description.
        return getString(R.string.x_close_element_ada).format(selectedCategoryName)
    }

    private fun setupRecyclerViews() {
        productsAdapter = ProductAdapter(emptyList()) { product, position ->
            AnalyticsTracker.logSelectItem(
                product,
                AnalyticsTracker.findProductCategory(product.productId)?.name!!,
                position
            )
            // Opens the add-product screen for the tapped product after logging the selection with
            // its category and grid position.
            findNavController().navigate(ProductListDirections.actionToAddProduct(product.productId))
        }

        disclaimerAdapter = DisclaimerAdapter(
            requireContext(),
            onNutritionalAndAllergenInfoClick = {
                WebLinks.openNutritionalInfo(requireActivity())
            }
        )
        // Two columns, so a product fills half a row.
        val layoutManager = GridLayoutManager(activity, 2 /* spanCount */).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // In the ConcatAdapter, positions past the products belong to the disclaimer
                    // adapter and span both columns; with 5 products, positions 0 to 4 take one
                    // column and position 5 onward take two.
                    return if (position < productsAdapter.itemCount) 1 else 2
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = ConcatAdapter(
            productsAdapter,
            disclaimerAdapter
        )
    }


    private fun showCategoryTitle(productCategory: ProductCategory) {
        val categoryName = productCategory.name
        AccessibilityUtils.setDescription(
            binding.spinner,
            getString(R.string.category_spinner_collapsed_for_particular_category, categoryName)
        )
    }

    private fun bindCategories(
        selectedCategory: ProductCategory,
        categories: List<ProductCategory>
    ) {
        customAdapter.setCategories(categories)
        // Spinner row 0 is not a category, since selecting it pops back, so category i sits at row
        // i + 1; a category missing from the list gives -1 and selects row 0.
        val index = categories.indexOf(selectedCategory)

        // Cleared before the adapter and selection are reset, so rebinding cannot fire the
        // previous listener and navigate or switch categories.
        binding.spinner.onItemSelectedListener = null

        binding.spinner.adapter = customAdapter
        binding.spinner.setSelection(index + 1)
        customAdapter.setSelectedPosition(index + 1)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The first callback comes from the initial selection, not from the user
            private var isFirst = true
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (isFirst) {
                    isFirst = false
                    return
                } else {
                    if (position == 0) {
                        // The leading row acts as a back entry.
                        findNavController().popBackStack()
                    } else {
                        val category = categories[position - 1]
                        // Compares against the category captured when this listener was bound, so
                        // reselecting the shown category only updates the highlight.
                        if (category.productCategoryId != selectedCategory.productCategoryId) {
                            presenter.initWithCategory(category, false)
                            showCategoryTitle(category)
                            AnalyticsTracker.logViewItemList(category.products, category.name);
                        }
                    }
                }
                // Keeps the adapter's highlighted row in step with the spinner for every callback
                // after the first.
                customAdapter.setSelectedPosition(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Refreshes the spinner's accessibility description for the category the presenter now
        // holds.
        presenter.productCategory?.let { showCategoryTitle(it) }
    }

    override fun onHandOffChanged() {
        binding.orderDetailsView.refreshOrderDetails()
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun showData(data: ProductListView.Data) {
        bindCategories(data.currentCategory, data.productCategories)
        // Only the first category that has an image base URL sets the app-wide value; if none has
        // one, the existing value stays.
        data.productCategories.firstOrNull { it.imageBaseUrl != null }?.imageBaseUrl?.let {
            DrabeLioApplication
                .appContext
                .setImageBaseUrl(it)
        }
        // Only the current category's products go into the grid.
        productsAdapter.setProducts(data.currentCategory.products)
        disclaimerAdapter.setDisclaimers(data.disclaimers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        dashboardConfigFragmentHelper =
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    withEmptyTitle()
                    withBackNavIcon(buildCloseDescription())
                    setHasBottomBar(true)
                    setHasCartIcon(true)
                    setHasClickableLogo(true)
                    setOnLogoClicked {
                        findNavController().navigate(MainGraphDirections.openMenu())
                    }
                },
            )
        // The helper observes this fragment's lifecycle to apply the dashboard config built above.
        lifecycle.addObserver(dashboardConfigFragmentHelper)
        // After recreation, the saved id wins over the basket, so a store change made meanwhile is
        // still detected in onStart.
        storeId = savedInstanceState?.getString(STORE_ID_KEY) ?: AppSession.getInstance().basket.store.id;

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STORE_ID_KEY, storeId)
    }

    override fun onStart() {
        super.onStart()
        // For example, a saved id of 12 and a basket store of 15 give storeChanged = true; storeId
        // is then set to 15, so the next onStart passes false unless the store changes again.
        val storeChanged = storeId != AppSession.getInstance().basket.store.id
        storeId = AppSession.getInstance().basket.store.id

        // Attaching before initWithId lets the presenter's results reach showData.
        presenter.attachView(this)
        presenter.initWithId(requireContext(), args.productCategoryId, storeChanged)
    }

    override fun onStop() {
        // Detaching in onStop mirrors the attach in onStart, so the presenter does not call back
        // into this view while it is stopped.
        presenter.detachView()
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerViews()

        binding.orderDetailsView.refreshOrderDetails()
        binding.orderDetailsView.setEditable(true)
        // Passes this fragment as the hand-off listener, so onHandOffChanged refreshes these
        // details when the change completes.
        binding.orderDetailsView.onAddressClickListener = { findNavController().navigate(ProductListDirections.actionToHandOffChange().setHandOffChangeListener(this)) }
        binding.orderDetailsView.onStoreClickListener = { findNavController().navigate(ProductListDirections.actionToChangeStore()) }
        // Created here and filled later in bindCategories, once the presenter's data arrives after
        // onStart.
        customAdapter = CategorySpinnerAdapter(requireContext())
    }

    companion object {
     private const val STORE_ID_KEY = "STORE_ID_KEY";
    }
}
