package com.redrobin.appstore;

/** The build constants that the Android build would generate; the code reads the application id. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.redrobin.appstore";
}
