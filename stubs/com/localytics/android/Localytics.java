// Stand-in for the Localytics Android SDK (no registry serves it): takes the calls the app makes and logs them
// to logcat (tag "Localytics"); nothing is sent anywhere.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

public final class Localytics {
  private static final String TAG = "Localytics";

  public enum ProfileScope {
    APPLICATION,
    ORGANIZATION
  }

  private Localytics() {
  }

  public static void integrate(Context context) {
    Log.d(TAG, "integrate(" + context.getPackageName() + ")");
  }

  public static void autoIntegrate(Application application) {
    Log.d(TAG, "autoIntegrate(" + application.getPackageName() + ")");
  }

  public static void registerPush() {
    Log.d(TAG, "registerPush()");
  }

  public static void setLoggingEnabled(boolean enabled) {
    // The flag is only logged, and every other call still writes to logcat either way, unlike the
    // SDK, where this switches the SDK's own logging on or off.
    Log.d(TAG, "setLoggingEnabled(" + enabled + ")");
  }

  public static void tagEvent(String eventName, Map<String, String> attributes) {
    Log.d(TAG, "tagEvent(" + eventName + ", " + attributes + ")");
  }

  public static void tagScreen(String screen) {
    Log.d(TAG, "tagScreen(" + screen + ")");
  }

  public static void setCustomDimension(int dimension, String value) {
    Log.d(TAG, "setCustomDimension(" + dimension + ", " + value + ")");
  }

  public static void triggerInAppMessage(String triggerName) {
    Log.d(TAG, "triggerInAppMessage(" + triggerName + ")");
  }

  public static void setProfileAttribute(String attributeName, String attributeValue) {
    setProfileAttribute(attributeName, attributeValue, ProfileScope.APPLICATION);
  }

  public static void setProfileAttribute(String attributeName, String attributeValue, ProfileScope scope) {
    Log.d(TAG, "setProfileAttribute(" + attributeName + ", " + attributeValue + ", " + scope + ")");
  }

  public static void onNewIntent(Activity activity, Intent intent) {
    Log.d(TAG, "onNewIntent(" + activity.getClass().getSimpleName() + ", " + intent + ")");
  }

  public static void upload() {
    Log.d(TAG, "upload()");
  }
}
