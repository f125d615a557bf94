/*
 * Builds and fills one suggestion row. Rows come only from create, since the constructor is
 * private, and bind shows the place's name and address. A tap anywhere on the row passes that
 * place to the selection callback.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.places.Place

import databinding.LocationAutocompleteItemBinding

internal class AutocompleteViewHolder private constructor(private val binding: LocationAutocompleteItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): AutocompleteViewHolder =
            AutocompleteViewHolder(
                LocationAutocompleteItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        private fun onItemClicked(
            onLocationSelected: (Place) -> Unit,
            item: AutocompleteAdapterItem,
            view: View
        ) {
            onLocationSelected(item.place)
        }
    }

    fun bind(item: AutocompleteAdapterItem, onLocationSelected: (Place) -> Unit) {
        binding.title.text = item.place.placeName
        binding.caption.text = item.place.address
        // The listener is set again on every bind, so a recycled row reports the item it was bound
        // to last.
        binding.root.setOnClickListener { onItemClicked(onLocationSelected, item, it) }
    }
}
