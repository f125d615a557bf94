/*
 * Two fixed integer ids, named as a layout and a dimension.
 */
package com.seltatix.drabelio.feature.location.search;

public final class LocationSearchLayoutIds {
    public static final int layoutId = 2131099710;
    public static final int dimenId = 2131101220;
}
