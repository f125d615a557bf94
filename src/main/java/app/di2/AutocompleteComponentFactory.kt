/*
 * Implements MapViewFactory by returning a LocationAutocompleteFragment as the StoreSelectionView,
 * with its hint read from the given context's app_autocomplete_hint string.
 */
package app.di2

import android.content.Context
import com.redrobin.appstore.R
import location.ui.LocationAutocompleteFragment
import storeview.MapViewFactory
import storeview.StoreSelectionView

internal class AutocompleteComponentFactory : MapViewFactory {
    override fun create(context: Context): StoreSelectionView =
        LocationAutocompleteFragment.newInstance(context.getString(R.string.app_autocomplete_hint))
}
