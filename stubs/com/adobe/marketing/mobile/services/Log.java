// Stand-in for the Adobe Experience Platform Mobile SDK's services.Log (no registry serves AEP): writes to logcat.
package com.adobe.marketing.mobile.services;

public final class Log {
  private Log() {
  }

  public static void debug(String extension, String source, String format, Object... params) {
    String message = params == null || params.length == 0 ? format : String.format(format, params);
    android.util.Log.d(extension + "/" + source, message);
  }
}
