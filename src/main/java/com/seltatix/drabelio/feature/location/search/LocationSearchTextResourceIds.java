/*
 * One fixed integer id, named as a text resource.
 */
package com.seltatix.drabelio.feature.location.search;

public final class LocationSearchTextResourceIds {
    public static final int textId = 2131165439;
}
