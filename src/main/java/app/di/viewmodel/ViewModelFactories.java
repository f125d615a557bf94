/*
 * Supplies ViewModelProvider.Factory instances for an activity or fragment. It fetches a
 * ViewModelFactoryComponent through an entry point on the host and wraps the caller's delegate in
 * a DelegatingViewModelFactory. The component carries the set of Hilt-handled class names and the
 * component builder. forActivity and forFragment differ only in the owner they pass and which
 * bundle becomes the saved-state default arguments.
 */
package app.di.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

public final class ViewModelFactories {
    /**
     * delegateFactory handles every class whose name is not in the component's key set.
     */
    public static ViewModelProvider.Factory getActivityViewModelFactory(
            ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return dagger.hilt.EntryPoints.get(
                        activity, ActivityEntryPoint.class)
                .component()
                .forActivity(activity, delegateFactory);
    }
    public static ViewModelProvider.Factory getFragmentViewModelFactory(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return dagger.hilt.EntryPoints.get(
                        fragment, FragmentEntryPoint.class)
                .component()
                .forFragment(fragment, delegateFactory);
    }
    public static final class ViewModelFactoryComponent {
        private final Set<String> keys;
        private final dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder;
        ViewModelFactoryComponent(Set<String> keys, dagger.hilt.android.internal.builders.ViewModelComponentBuilder builder) {
            this.keys = keys;
            this.builder = builder;
        }
        private ViewModelProvider.Factory create(
                androidx.savedstate.SavedStateRegistryOwner owner,
                Bundle defaultArgs,
                ViewModelProvider.Factory delegateFactory) {
            // checkNotNull rejects a null delegate when the factory is built, so the problem shows
            // up here rather than on the first non-Hilt create call.
            return new DelegatingViewModelFactory(
                    owner,
                    defaultArgs,
                    this.keys,
                    dagger.hilt.internal.Preconditions.checkNotNull(delegateFactory),
                    builder);
        }
        ViewModelProvider.Factory forActivity(
                ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
            // Intent extras become the default arguments; a null intent gives null defaults
            // instead of a NullPointerException.
            return create(
                    activity,
                    activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                    delegateFactory);
        }
        ViewModelProvider.Factory forFragment(
                Fragment fragment, ViewModelProvider.Factory delegateFactory) {
            // The fragment's arguments, possibly null, serve as the default arguments.
            return create(
                    fragment,
                    fragment.getArguments(),
                    delegateFactory);
        }
    }
    /**
     * The static helpers use these entry points to reach the component from a fragment or an
     * activity.
     */
    public interface FragmentEntryPoint {
        ViewModelFactoryComponent component();
    }
    public interface ActivityEntryPoint {
        ViewModelFactoryComponent component();
    }
}
