/*
 * Creates a new StartupRunner on each call and holds no state itself.
 */
package app.di

class RunnerFactory {
    fun createRunner(): StartupRunner {
        return StartupRunner()
    }
}
