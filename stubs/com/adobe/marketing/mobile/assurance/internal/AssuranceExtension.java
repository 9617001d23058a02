// Stand-in for the Adobe Experience Platform Mobile SDK's AssuranceExtension (no registry serves AEP): a class to register.
package com.adobe.marketing.mobile.assurance.internal;

import com.adobe.marketing.mobile.Extension;

public class AssuranceExtension extends Extension {
}
