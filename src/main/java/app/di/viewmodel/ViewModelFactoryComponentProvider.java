/*
 * Creates a ViewModelFactoryComponent from the Hilt-handled key set and the component builder,
 * giving public access to its package-private constructor.
 */
package app.di.viewmodel;

import java.util.Set;

public final class ViewModelFactoryComponentProvider {
    public static ViewModelFactories.ViewModelFactoryComponent createComponent(
            Set<String> keys, dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder) {
        return new ViewModelFactories.ViewModelFactoryComponent(keys, builder);
    }
}
