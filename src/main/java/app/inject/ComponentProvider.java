package app.inject;

/**
 * An interface for creating and returning a component.
 */
public interface ComponentProvider<T> {
    /**
     * HiltFragment creates its component manager lazily, on the first call.
     */
    T getComponent();
}
