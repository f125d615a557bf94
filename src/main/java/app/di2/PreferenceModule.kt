package app.di2

import storeview.MapViewFactory
import storeview.MapViewProvider

/**
 * Both providers return a new instance on every call.
 */
class PreferenceModule {
    fun providePreferenceStore(): MapViewFactory = AutocompleteComponentFactory()

    fun provideSessionStore(): MapViewProvider = DefaultComponentFactory()
}
