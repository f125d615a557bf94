package names;

import providers.NamedSource;
import strings.StringDecoder;

public final class NameResolver implements NamedSource {

    /**
     * Runs the fixed name from ClassNameHolder through StringDecoder on every call.
     */
    public static String getDecodedName() {
        return StringDecoder.decode(ClassNameHolder.getClassName());
    }
}
