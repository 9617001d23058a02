// Stand-in for the Adobe Experience Platform Mobile SDK's AdobeCallback (no registry serves AEP).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
  void call(T value);
}
