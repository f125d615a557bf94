/*
 * Turns typed text into place suggestions. updateQuery writes the shared query state, and the init
 * coroutine waits until the query has been unchanged for 500 ms, searches non-blank text and
 * publishes the mapped items to results, which suggestions exposes.
 */
package com.seltatix.apps.stock.views.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.PlaceSearchService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.common.ChainedException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import location.ui.AutocompleteItem

class LocationAutocompleteViewModel(private val geocoder: PlaceSearchService) : ViewModel() {
    private val query = MutableStateFlow("")
    private val results = MutableStateFlow<List<AutocompleteItem>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a search still running when a newer debounced query arrives.
            DebouncedQueryFlow(query.debounce(500)).collectLatest {
                try {
                    val items = geocoder.search(it).map { AutocompleteItem(it) }
                    // Rechecks the live query so that a search finishing after the field was
                    // cleared does not refill the emptied list.
                    if (query.value.isNotBlank()) {
                        results.emit(items)
                    }
                } catch (e: Throwable) {
                    // I/O and cancellation failures are dropped; other failures are reported, and
                    // the earlier results stay.
                    if (e !is IOException && e !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(ChainedException(e))
                    }
                }
            }
        }
    }

    val suggestions: Flow<List<AutocompleteItem>>
        get() = results

    fun updateQuery(newQuery: String) {
        query.value = newQuery
        // A blank query never reaches the search, so its results are cleared here.
        if (newQuery.isNullOrBlank()) {
            results.value = emptyList()
        }
    }

    companion object
}
