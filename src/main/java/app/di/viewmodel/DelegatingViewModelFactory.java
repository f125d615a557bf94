/*
 * Creates view models through one of two factories, chosen by whether the requested class's name
 * is in the key set. Listed classes go to a Hilt-backed AbstractSavedStateViewModelFactory. It
 * builds a view-model component seeded with the SavedStateHandle it is given, reads a provider map
 * through an entry point, and calls the provider keyed by the class name. Every other class goes
 * to the delegate factory unchanged.
 */
package app.di.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Fully qualified class names, matched against Class.getName(), that must take the Hilt path.
     */
    private final Set<String> viewModelKeys;
    private final ViewModelProvider.Factory delegate;
    private final androidx.lifecycle.AbstractSavedStateViewModelFactory hiltFactory;
    public DelegatingViewModelFactory(
            androidx.savedstate.SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> viewModelKeys,
            ViewModelProvider.Factory delegate,
            dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.hiltFactory =
                new androidx.lifecycle.AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                    @Override
                    protected <T extends ViewModel> T create(
                            String key, Class<T> modelClass, SavedStateHandle handle) {
                        // A new component is built on every create call, so each view model gets a
                        // component bound to its own handle.
                        Map<String, javax.inject.Provider<ViewModel>> bindingMap =
                                dagger.hilt.EntryPoints.get(
                                                builder.savedStateHandle(handle).build(),
                                                DelegatingViewModelFactory.HiltViewModelMapProvider.class)
                                        .factories();
                        javax.inject.Provider<ViewModel> creationCallback =
                                bindingMap.get(modelClass.getName());
                        // A name listed in viewModelKeys but missing from the map fails here; it
                        // does not fall back to the delegate.
                        if (creationCallback == null) {
                            throw new IllegalStateException(
                                    "Expected the @HiltViewModel-annotated class '"
                                            + modelClass.getName()
                                            + "' to be available in the multi-binding of "
                                            + "@HiltViewModelMap but none was found.");
                        }
                        ViewModel vm = creationCallback.get();
                        return (T) vm;
                    }
                };
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Example: if com.example.FooViewModel is in the key set it goes through hiltFactory, and
        // any other class goes to delegate.
        if (viewModelKeys.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass);
        }
        return delegate.create(modelClass);
    }
    public interface HiltViewModelMapProvider {
        Map<String, javax.inject.Provider<ViewModel>> factories();
    }
}
