/*
 * Shows location suggestions in a RecyclerView and reports a tapped row's Place through the
 * callback given to the constructor; each submitItems call replaces the whole list.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.places.Place

import location.ui.AutocompleteItem

internal class AutocompleteAdapter(private val onLocationSelected: (Place) -> Unit) :
    RecyclerView.Adapter<AutocompleteViewHolder>() {
    private var items: List<AutocompleteAdapterItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutocompleteViewHolder =
        AutocompleteViewHolder.create(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AutocompleteViewHolder, position: Int) {
        holder.bind(items[position], onLocationSelected)
    }

    fun submitItems(newItems: List<AutocompleteItem>) {
        // Marks the first row as top and the last as bottom, so a single item gets both flags and
        // an empty list gives no rows.
        this.items = newItems.mapIndexed { index, item ->
            AutocompleteAdapterItem(
                autocompleteItem = item,
                positionInfo = PositionInfo(
                    isTop = index == 0,
                    isBottom = index == newItems.lastIndex
                )
            )
        }
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
