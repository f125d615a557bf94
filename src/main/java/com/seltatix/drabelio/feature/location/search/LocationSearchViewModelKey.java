package com.seltatix.drabelio.feature.location.search;

import common.StringDecoder;

import provider.NamedSource;

public final class LocationSearchViewModelKey implements NamedSource {
    /**
     * The key comes from LocationSearchViewModelClassName, so changing that string changes this
     * key.
     */
    public static String name() {
        return StringDecoder.decode(LocationSearchViewModelClassName.viewModelClassName());
    }
}
