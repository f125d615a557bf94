/*
 * Abstract view-model-scoped component type that combines ViewModelComponent with the view-model
 * factories entry point.
 */
package app.di;

public abstract class BaseStateHolder implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
