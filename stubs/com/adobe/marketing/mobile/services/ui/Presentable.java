// Stand-in for the Adobe Experience Platform Mobile SDK's services.ui.Presentable (no registry serves AEP).
package com.adobe.marketing.mobile.services.ui;

public interface Presentable<T> {
}
