package app.inject;

/**
 * An interface for creating and returning a component. It is Hilt's GeneratedComponentManager under
 * another name: Hilt's EntryPoints and FragmentComponentManager look the component up through
 * generatedComponent().
 */
public interface ComponentProvider<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
    /**
     * HiltFragment creates its component manager lazily, on the first call.
     */
    T getComponent();

    @Override
    default T generatedComponent() {
        return getComponent();
    }
}
