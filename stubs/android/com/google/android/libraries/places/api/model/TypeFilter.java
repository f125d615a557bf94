// Stand-in for TypeFilter of the Google Places SDK (com.google.android.libraries.places:places, not served here).
// Only the member the app names (AppSessionState).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    REGIONS
}
