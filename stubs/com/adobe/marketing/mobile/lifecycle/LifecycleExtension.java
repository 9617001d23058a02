// Stand-in for the Adobe Experience Platform Mobile SDK's LifecycleExtension (no registry serves AEP): a class to register.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public class LifecycleExtension extends Extension {
}
