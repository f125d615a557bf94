package app.di.viewmodel;

import java.util.Set;

public final class ViewModelFactoryComponentProvider implements om.a_2 {
    /**
     * Only builds the component; keys and builder are stored as given, without copying.
     */
    public static ViewModelFactories.ViewModelFactoryComponent createComponent(
            Set<String> keys, wk.e_2 builder) {
        return new ViewModelFactories.ViewModelFactoryComponent(keys, builder);
    }
}
