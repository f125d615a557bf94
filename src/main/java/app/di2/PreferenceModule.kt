/*
 * Provides the map view factory and the map view provider, building a new component on each call.
 */
package app.di2

import storeview.MapViewFactory
import storeview.MapViewProvider

class PreferenceModule {
    fun provideMapViewFactory(): MapViewFactory = AutocompleteComponentFactory()

    fun provideMapViewProvider(): MapViewProvider = DefaultComponentFactory()
}
