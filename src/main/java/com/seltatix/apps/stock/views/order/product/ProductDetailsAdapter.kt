/*
 * Adapter with exactly one item, the product header, bound each time to the product fixed at
 * construction. The back callback is passed to the holder. Showing a different product takes a new
 * adapter, because the product cannot be replaced.
 */
package com.seltatix.apps.stock.views.order.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PdpPageHeaderBinding
import app.order.summary.ProductHeaderViewHolder
import com.seltatix.DrabeLioCoreSDK.Models.Product

class ProductDetailsAdapter(
    private val product: Product,
    private val onBackPressed: () -> Unit
) : RecyclerView.Adapter<ProductHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHeaderViewHolder {
        return ProductHeaderViewHolder(
            PdpPageHeaderBinding.inflate(LayoutInflater.from(parent.context)),
            onBackPressed
        )
    }

    override fun onBindViewHolder(holder: ProductHeaderViewHolder, position: Int) {
        holder.bind(product)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
