package org.cyralin.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.cyralin.sdk";
  public static final String BUILD_TYPE = "release";
}
