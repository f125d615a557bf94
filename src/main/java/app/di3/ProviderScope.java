package app.di3;

import inject.NamedSource;

/**
 * Marker type that adds no members to NamedSource.
 */
public interface ProviderScope<T> extends NamedSource<T> {
}
