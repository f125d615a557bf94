package com.seltatix.drabelio.android.location;

/**
 * The user's location cannot be requested: no permission, location turned off, or no Play services.
 */
public class UserLocationUnknown extends Exception {
    public UserLocationUnknown() {
        super("User location unknown");
    }
}
