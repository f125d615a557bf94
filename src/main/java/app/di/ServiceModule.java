package app.di;

public final class ServiceModule implements om.a_2 {
    /**
     * Creates a new runner from the factory on every call and passes it through bl.d_2.d.
     */
    public static StartupRunner provideService(RunnerFactory factory) {
        return bl.d_2.d(factory.createRunner());
    }

}
