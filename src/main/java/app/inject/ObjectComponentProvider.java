package app.inject;

/**
 * An interface for creating and returning a component.
 */
public interface ObjectComponentProvider extends ComponentProvider<Object> {}
