// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (no registry serves AEP): takes the
// application, the extension list and the dispatched events and logs them (tag "AdobeMobileCore"); nothing is sent.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.List;

public final class MobileCore {
  private static final String TAG = "AdobeMobileCore";

  private static volatile Application application;

  private MobileCore() {
  }

  public static void setApplication(Application app) {
    application = app;
  }

  public static Application getApplication() {
    return application;
  }

  public static void registerExtensions(List<Class<? extends Extension>> extensions,
      AdobeCallback<?> completionCallback) {
    StringBuilder names = new StringBuilder();
    for (Class<? extends Extension> extension : extensions) {
      if (names.length() > 0) {
        names.append(", ");
      }
      names.append(extension.getSimpleName());
    }
    Log.d(TAG, "registerExtensions(" + names + ")");
    if (completionCallback != null) {
      completionCallback.call(null);
    }
  }

  public static void dispatchEvent(Event event) {
    Log.d(TAG, "dispatchEvent(" + event + ")");
  }
}
