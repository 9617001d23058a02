// Stand-in for the Adobe Experience Platform Mobile SDK's SignalExtension (no registry serves AEP): a class to register.
package com.adobe.marketing.mobile.signal.internal;

import com.adobe.marketing.mobile.Extension;

public class SignalExtension extends Extension {
}
