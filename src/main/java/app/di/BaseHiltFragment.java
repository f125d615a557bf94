/*
 * Abstract activity-retained component type that joins Hilt's activity component builder and
 * retained-lifecycle entry points.
 */
package app.di;

public abstract class BaseHiltFragment implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
