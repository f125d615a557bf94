package names;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NameResolver implements Provider<String> {

    /**
     * Runs the fixed name from ClassNameHolder through Preconditions.checkNotNullFromProvides on every call.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ClassNameHolder.getClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
