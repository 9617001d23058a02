// Stand-in for the Adobe Experience Platform Mobile SDK's Extension base (no registry serves AEP): the type
// MobileCore.registerExtensions takes; the extensions here do nothing of their own.
package com.adobe.marketing.mobile;

public abstract class Extension {
  protected Extension() {
  }
}
