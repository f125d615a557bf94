/*
 * Static setters, each writing one dependency straight into a LocationSearchFragment field for use
 * by an injector. None of them checks its argument, so whatever is passed, null included, is
 * stored as is and replaces any earlier value.
 */
package com.seltatix.drabelio.feature.location.search;

import app.delivery2.PermissionChangeListener;
import storeview.MapViewFactory;
import storeview.MapViewProvider;

public final class LocationSearchFragmentInjectors {
    public static void injectAutoCompleteViewFactory(LocationSearchFragment instance, MapViewFactory autoCompleteViewFactory) {
        instance.autoCompleteViewFactory = autoCompleteViewFactory;
    }

    public static void injectMapViewFactory(LocationSearchFragment instance, MapViewProvider mapViewFactory) {
        instance.mapViewFactory = mapViewFactory;
    }

    public static void injectPermissionsRepository(LocationSearchFragment instance, PermissionChangeListener permissionsRepository) {
        instance.permissionsRepository = permissionsRepository;
    }
}
