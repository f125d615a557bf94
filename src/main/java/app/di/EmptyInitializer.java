/*
 * Holds an initialize hook that does nothing and returns at once.
 */
package app.di;

public final class EmptyInitializer {
    public  static void initialize() {
        //do nothing
    }
}
