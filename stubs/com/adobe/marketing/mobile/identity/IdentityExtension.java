// Stand-in for the Adobe Experience Platform Mobile SDK's IdentityExtension (no registry serves AEP): a class to register.
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.Extension;

public class IdentityExtension extends Extension {
}
