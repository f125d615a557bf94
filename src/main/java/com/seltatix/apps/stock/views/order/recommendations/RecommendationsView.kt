/*
 * A horizontal carousel of recommended products that builds its own binding, RecyclerView and page
 * controls. setData shows or hides the carousel and hands the list to both the binding and the
 * adapter. Tapping a product opens its details screen as a cross-sell and logs analytics, but only
 * when the host context is a DashboardActivity.
 */
package com.seltatix.apps.stock.views.order.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.product.ProductDetailsFragmentArgs

import analytics.AnalyticsTracker
import app.databinding.RecommendationsBinding
import app.databinding.RecommendationsBindingImpl
import app.productlist.ProductClickListener
import app.productlist.ProductListAdapter
import app.ui3.setVisible

class RecommendationsView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), ProductClickListener {
    // Built directly and added as this view's child: DataBindingUtil's mapper
    // (com.seltatix.apps.stock.DataBinderMapperImpl) is not in the build yet.
    private val binding: RecommendationsBinding = RecommendationsBindingImpl(
        null, LayoutInflater.from(context).inflate(R.layout.basket_recommendation_view, this, false).also { addView(it) }
    )

    /**
     * Scrolls horizontally and is not reversed.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private var adapter = ProductListAdapter(context, this)

    init {
        binding.recommendationsRecycler.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

        // Runs after the recycler has its layout manager and adapter.
        binding.viewPagerControls.attachRecyclerView(binding.recommendationsRecycler)
    }

    /**
     * The two-argument form used for XML inflation; it passes a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onProductSelected(product: Product, position: Int) {
        (context as? DashboardActivity)?.let { activity ->
            ProductDetailsFragmentArgs.Builder(product.productId)
                .setPosition(position)
                .setCrossSell(true).build()
                .also { activity.navController.navigate(R.id.nav_product_details, it.toBundle()) }

            // The cross-sell log and the details arguments get the raw zero-based position, so the
            // first item is logged here as 0 and below as 1.
            AnalyticsTracker.logCrossSellClick(product, "bag", position)
            AnalyticsTracker.logSelectItem(
                product,
                "cross-sell",
                position + 1
            ) // positions are 1 indexed
        }
    }

    fun setData(products: List<Product>) {
        // An empty list hides the view but is still bound and submitted, which clears any products
        // shown earlier.
        setVisible(products.isNotEmpty())
        binding.setItems(products)
        adapter.submitProducts(products)
    }
}
