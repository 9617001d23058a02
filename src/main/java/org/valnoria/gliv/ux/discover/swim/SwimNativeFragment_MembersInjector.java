/*
 * Fills a SwimNativeFragment's injected fields from six providers. injectMembers draws one value
 * from each provider per call. It sets the five base-fragment fields through
 * BaseFragment_MembersInjector, then the fragment's own deviceUtil field. Unlike the web fragment
 * injectors, it takes only one ExternalIntents provider, the one feeding the base fragment's
 * intents field.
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
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class SwimNativeFragment_MembersInjector implements MembersInjector<SwimNativeFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  public SwimNativeFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor and returns the
   * interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<SwimNativeFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    return new SwimNativeFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, deviceUtilProvider);
  }

  @Override
  public void injectMembers(SwimNativeFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Runs last, after the base fields. A null value from the provider is stored without a check.
    injectDeviceUtil(instance, deviceUtilProvider.get());
  }

  /**
   * Assigns the field directly, so deviceUtil must not be private in SwimNativeFragment.
   */
  public static void injectDeviceUtil(SwimNativeFragment instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }
}
