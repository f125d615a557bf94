package app.di3;

import javax.inject.Provider;

/**
 * Marker type that adds no members to Provider.
 */
public interface ProviderScope<T> extends Provider<T> {
}
