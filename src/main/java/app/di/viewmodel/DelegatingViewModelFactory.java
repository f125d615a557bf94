package app.di.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;

import java.util.Map;
import java.util.Set;

/**
 * Class names in viewModelKeys go to the Hilt path; every other class goes to delegate.
 */
public final class DelegatingViewModelFactory implements u0_2.b_2 {
    private final Set<String> viewModelKeys;
    private final u0_2.b_2 delegate;
    private final androidx.lifecycle.a_2 hiltFactory;
    public DelegatingViewModelFactory(
            i2.d_2 owner,
            Bundle defaultArgs,
            Set<String> viewModelKeys,
            u0_2.b_2 delegate,
            dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.hiltFactory =
                new androidx.lifecycle.a_2() {
                    @Override
                    protected <T extends r0_2> T c(
                            String key, Class<T> modelClass, k0_2 handle) {
                        // Each view model gets its own registry, released together with that view
                        // model.
                        ClosableRegistry closableRegistry = new ClosableRegistry();
                        Map<String, javax.inject.Provider<r0_2>> bindingMap =
                                dagger.hilt.EntryPoints.get(
                                                builder.b(handle).a(closableRegistry).build(),
                                                DelegatingViewModelFactory.HiltViewModelMapProvider.class)
                                        .factories();
                        javax.inject.Provider<r0_2> creationCallback =
                                bindingMap.get(modelClass.getName());
                        // A name in viewModelKeys with no map entry means the two binding sets
                        // disagree, so creation fails fast.
                        if (creationCallback == null) {
                            throw new IllegalStateException(
                                    "Expected the @HiltViewModel-annotated class '"
                                            + modelClass.getName()
                                            + "' to be available in the multi-binding of "
                                            + "@HiltViewModelMap but none was found.");
                        }
                        r0_2 vm = creationCallback.get();
                        // Registered on the view model so the registry's closeables are released
                        // with it.
                        vm.addCloseable(closableRegistry::closeAll);
                        // Unchecked cast; the map entry for this class name is assumed to produce
                        // modelClass.
                        return (T) vm;
                    }
                };
    }
    @Override
    public <T extends r0_2> T create(Class<T> modelClass, x1.a_2 creationExtras) {
        // Both overloads route the same way and differ only in creationExtras.
        if (viewModelKeys.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass, creationExtras);
        }
        return delegate.create(modelClass, creationExtras);
    }
    @Override
    public <T extends r0_2> T create(Class<T> modelClass) {
        if (viewModelKeys.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass);
        }
        return delegate.create(modelClass);
    }
    public interface HiltViewModelMapProvider {
        Map<String, javax.inject.Provider<r0_2>> factories();
    }
}
