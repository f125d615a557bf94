/*
 * Supplies the fully qualified class name of LocationSearchViewModel as a string.
 */
package com.seltatix.drabelio.feature.location.search;

public final class LocationSearchViewModelClassName {
    public static String viewModelClassName() {
        return "com.seltatix.drabelio.feature.location.search.LocationSearchViewModel";
    }
}
