// Stand-in for the Adobe Experience Platform Mobile SDK's EventType constants (no registry serves AEP).
package com.adobe.marketing.mobile;

public final class EventType {
  public static final String ANALYTICS = "com.adobe.eventType.analytics";

  private EventType() {
  }
}
