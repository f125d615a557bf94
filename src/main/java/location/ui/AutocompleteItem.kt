package location.ui

import app.places.Place

/**
 * One autocomplete result: the place the geocoder found.
 */
data class AutocompleteItem(val place: Place)
