/*
 * Four fixed integer drawable ids, named as icon, empty, error and placeholder images.
 */
package com.seltatix.drabelio.feature.location.search;

public final class LocationSearchDrawableIds {
    public static final int iconId = 2131230906;
    public static final int emptyIconId = 2131231232;
    public static final int errorIconId = 2131231233;
    public static final int placeholderId = 2131231524;
}
