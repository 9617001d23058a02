package org.valnoria.gliv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.valnoria.liv";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 112442;
  public static final String VERSION_NAME = "2.0.2 (112442.6)";
  public static final String BUILD_TIME = "211029.0923";
  public static final String APP_LANE = "release";
  public static final String SCHEMA_PATH = "schema";

  public static final String FIREBASE_WEB_API_KEY = "YOUR_FIREBASE_WEB_API_KEY";
  public static final long EXPIRATION = 0L;
  public static final String SENDER_ID = "YOUR_SENDER_ID";
  public static final String USER_AGENT_APP_NAME = "Gospel Living";
}
