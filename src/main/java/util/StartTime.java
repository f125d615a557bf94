/*
 * Captures the current time in epoch milliseconds once, when the class is initialized.
 */
package util;

import java.util.Date;

public final class StartTime {
    public static final long startTimeMillis = new Date().getTime();
}
