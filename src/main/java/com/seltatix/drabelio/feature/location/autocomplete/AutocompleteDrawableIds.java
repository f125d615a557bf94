/*
 * Holds two fixed integer drawable ids, named for search and clear icons.
 */
package com.seltatix.drabelio.feature.location.autocomplete;

public final class AutocompleteDrawableIds {
    public static final int searchIconId = 2131231191;
    public static final int clearIconId = 2131231314;
}
