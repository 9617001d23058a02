/*
 * Fills a WebFragment's injected fields: five fields held by the base fragment, set through
 * BaseFragment_MembersInjector, then the fragment's own externalIntents field. Each injectMembers
 * call draws one value from every provider in that order.
 */
package org.valnoria.gliv.ux.discover.media.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  // This is a second ExternalIntents provider. intentsProvider feeds the base fragment's intents
  // field and this one feeds WebFragment's own field. The two parameters share a type, so swapping
  // them would still compile, and separate get() calls mean both fields hold one object only if
  // the binding returns the same one.
  private final Provider<ExternalIntents> externalIntentsProvider;

  public WebFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new WebFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, externalIntentsProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Base-fragment fields are set before the fragment's own field, the same base-then-subclass
    // order every injector in this package set follows.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  // Public and static so injectors of subclasses can reuse it. SwimWebFragment_MembersInjector
  // calls it to set this field on a SwimWebFragment.
  public static void injectExternalIntents(WebFragment instance, ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
