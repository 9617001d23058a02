// Stand-in for the Adobe Experience Platform Mobile SDK's UserProfileExtension (no registry serves AEP): a class to register.
package com.adobe.marketing.mobile.userprofile;

import com.adobe.marketing.mobile.Extension;

public class UserProfileExtension extends Extension {
}
