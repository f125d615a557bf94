/*
 * Holds a fixed user-agent string, formatted once with Locale.US so the device locale cannot
 * change it.
 */
package app.mapbox2;

import java.util.Locale;

public final class UserAgent {
  public static final String USER_AGENT = String.format(Locale.US, "MapboxJava/%s (%s)",
    "7.8.0", "5c1134be");
}
