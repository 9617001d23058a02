// Stand-in for the Adobe Experience Platform Mobile SDK's AnalyticsExtension (no registry serves AEP): a class to register.
package com.adobe.marketing.mobile.analytics.internal;

import com.adobe.marketing.mobile.Extension;

public class AnalyticsExtension extends Extension {
}
