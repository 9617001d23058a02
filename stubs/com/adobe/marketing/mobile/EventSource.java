// Stand-in for the Adobe Experience Platform Mobile SDK's EventSource constants (no registry serves AEP).
package com.adobe.marketing.mobile;

public final class EventSource {
  public static final String REQUEST_CONTENT = "com.adobe.eventSource.requestContent";

  private EventSource() {
  }
}
