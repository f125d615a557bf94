/*
 * Pairs one suggestion with its position flags, with value equality over both, so the same
 * suggestion at different list ends gives unequal wrappers.
 */
package com.seltatix.drabelio.feature.location.autocomplete

import app.places.Place

import location.ui.AutocompleteItem

internal class AutocompleteAdapterItem(
    private val autocompleteItem: AutocompleteItem,
    private val positionInfo: PositionInfo
) {
    /**
     * Only the wrapped suggestion's place is exposed; the position flags stay private to this
     * class.
     */
    val place: Place
        get() = autocompleteItem.place

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteAdapterItem) return false
        if (autocompleteItem != other.autocompleteItem) return false
        if (positionInfo != other.positionInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autocompleteItem.hashCode()
        result = 31 * result + positionInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutocompleteAdapterItem(autocompleteItem=$autocompleteItem, positionInfo=$positionInfo)"
    }
}
