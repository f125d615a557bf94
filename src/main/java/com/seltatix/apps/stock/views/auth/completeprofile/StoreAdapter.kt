/*
 * Shows a list of stores, each with its address, distance text and a select control that passes
 * that store to onSelect. submitList replaces the rows, and setLocation stores the user's
 * location. Both redraw every row, because the distance text is computed in bind from the current
 * userLocation. Rows always bind from the adapter's own list, not the caller's.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order3.formatAddressWithCrossStreet
import app.order3.formatMilesAway
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store

class StoreAdapter(
    private val onSelect: (Store) -> Unit
) : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    /**
     * submitList copies items in, so later changes to the caller's list do not show until
     * submitList is called again.
     */
    private val stores = mutableListOf<Store>()
    private var userLocation: Location? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_up_store, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: StoreViewHolder,
        position: Int
    ) {
        holder.bind(stores[position])
    }

    override fun getItemCount(): Int = stores.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newStores: List<Store>) {
        stores.clear()
        stores.addAll(newStores)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLocation(location: Location) {
        userLocation = location
        notifyDataSetChanged()
    }

    inner class StoreViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val addressView: TextView =
            view.findViewById(R.id.storeAddress)

        private val milesView: TextView =
            view.findViewById(R.id.storeMiles)

        private val selectView: TextView =
            view.findViewById(R.id.selectLocation)

        @SuppressLint("SetTextI18n")
        fun bind(store: Store) {

            val context = itemView.context
            // Address

            addressView.text = store.formatAddressWithCrossStreet(context)

                // Miles
            milesView.text = formatMilesAway(context, store, userLocation)  ?: ""

            // The listener is set again on every bind, so a recycled row selects the store it
            // currently shows.
            selectView.setOnClickListener {
                onSelect(store)
            }
        }
    }
}
