package app.di;

/**
 * Includes ApplicationInjector, so implementations must provide injectApplication.
 */
public abstract class BaseAppComponent implements
        ApplicationInjector,
        uk.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.g_2.a_2,
        al.a_2
{

}
