/*
 * Shows a list of disclaimers as RecyclerView rows, each inflated from the disclaimer row layout.
 * Every row's holder gets the same nutritional and allergen click callback.
 */
package com.seltatix.apps.stock.views.order.product

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer

class DisclaimerAdapter(
    private val context: Context,
    private var disclaimers: List<Disclaimer> = emptyList(),
    private val onNutritionalAndAllergenInfoClick: () -> Unit
) : RecyclerView.Adapter<DisclaimerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        return DisclaimerViewHolder(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_product_disclaimer, parent, false),
            onNutritionalAndAllergenInfoClick = onNutritionalAndAllergenInfoClick
        )
    }

    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        holder.bind(disclaimers[position])
    }

    override fun getItemCount(): Int {
        return disclaimers.size
    }

    /**
     * The whole list reference is swapped and every row is rebound, with no item diffing. An empty
     * list leaves zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDisclaimers(disclaimers: List<Disclaimer>) {
        this.disclaimers = disclaimers
        notifyDataSetChanged()
    }
}
