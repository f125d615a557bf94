package util;

import java.io.Closeable;
import java.io.IOException;

import logging.Logger;

/** Stream helpers. */
public final class IoUtils {

    /** Closes {@code closeable} quietly (null is allowed); a failure is logged for {@code caller}. */
    public static void closeQuietly(Class<?> caller, Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error(e, caller.getSimpleName() + ": failed to close stream");
        }
    }

    private IoUtils() {}
}
