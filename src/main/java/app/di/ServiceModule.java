package app.di;

public final class ServiceModule {
    /**
     * Creates a new runner from the factory on every call and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static StartupRunner provideService(RunnerFactory factory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(factory.createRunner());
    }

}
