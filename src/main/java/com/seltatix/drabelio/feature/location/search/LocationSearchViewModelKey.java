/*
 * Provides the LocationSearchViewModel class name string after Dagger's null check for provided
 * values; get just delegates to name.
 */
package com.seltatix.drabelio.feature.location.search;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSearchViewModelKey implements Provider<String> {
    public static String name() {
        return Preconditions.checkNotNullFromProvides(LocationSearchViewModelClassName.viewModelClassName());
    }

    @Override
    public String get() {
        return name();
    }
}
