/*
 * Contract the activity component is cast to in order to fill a LocationAutocompleteActivity's
 * members.
 */
package com.seltatix.drabelio.feature.location.autocomplete;

public interface LocationAutocompleteActivityInjector {
    void inject(LocationAutocompleteActivity target);
}
