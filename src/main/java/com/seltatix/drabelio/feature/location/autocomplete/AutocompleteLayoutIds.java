/*
 * Holds two fixed integer ids, named as item and header layouts.
 */
package com.seltatix.drabelio.feature.location.autocomplete;

public final class AutocompleteLayoutIds {
    public static final int itemLayoutId = 2131558435;
    public static final int headerLayoutId = 2131558803;
}
