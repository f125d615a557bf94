package com.seltatix.drabelio.feature.location.search;

import app.delivery2.PermissionChangeListener;
import storeview.MapViewFactory;
import storeview.MapViewProvider;

/**
 * Each setter writes one field of the target directly. Calling a setter again replaces the earlier
 * value.
 */
public final class LocationSearchFragmentInjectors {
    public static void setTracker(LocationSearchFragment instance, MapViewFactory tracker) {
        instance.autoCompleteViewFactory = tracker;
    }

    public static void setDispatcher(LocationSearchFragment instance, MapViewProvider dispatcher) {
        instance.mapViewFactory = dispatcher;
    }

    public static void setLocationSource(LocationSearchFragment instance, PermissionChangeListener locationSource) {
        instance.permissionsRepository = locationSource;
    }
}
