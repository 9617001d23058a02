/*
 * Fills a SwimWebFragment's injected fields in three layers. The five base-fragment fields go
 * through BaseFragment_MembersInjector, the externalIntents field through
 * WebFragment_MembersInjector, and last comes the fragment's own deviceUtil field. Each
 * injectMembers call draws one value from each of the seven providers.
 */
package org.valnoria.gliv.ux.discover.swim;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;
import org.valnoria.gliv.ux.discover.media.web.WebFragment_MembersInjector;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class SwimWebFragment_MembersInjector implements MembersInjector<SwimWebFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  /**
   * Kept apart from intentsProvider, which feeds the base fragment's intents field. The two are
   * resolved by separate get() calls.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  public SwimWebFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  /**
   * Forwards to the constructor. The two ExternalIntents parameters share a type, so swapping them
   * would compile yet send each provider to the other field.
   */
  public static MembersInjector<SwimWebFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    return new SwimWebFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, externalIntentsProvider, deviceUtilProvider);
  }

  @Override
  public void injectMembers(SwimWebFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Reuses WebFragment's static setter, which takes a WebFragment. The call compiles only
    // because SwimWebFragment is a WebFragment subtype, so changing that hierarchy breaks this
    // line.
    WebFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    injectDeviceUtil(instance, deviceUtilProvider.get());
  }

  /**
   * Writes the field directly, so deviceUtil must be visible from this package. A null from the
   * provider is stored unchecked.
   */
  public static void injectDeviceUtil(SwimWebFragment instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }
}
