/*
 * Abstract application-level component type that pairs ApplicationInjector with Hilt entry points
 * for building activity-retained and service components and for the fragment context fix. It
 * declares no members of its own.
 */
package app.di;

public abstract class BaseAppComponent implements
        ApplicationInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
