/*
 * Holds one fixed integer resource id, named as an icon tint color.
 */
package com.seltatix.drabelio.feature.location.autocomplete;

public final class AutocompleteResourceIds {
    public static final int iconTintColorId = 2131101136;
}
