/*
 * Sets the five shared dependency fields of any BaseFragment, whatever its type parameter T, from
 * Dagger providers. injectMembers reads each provider once per call, in the order analytics, deep
 * links, intents, nav API, prefs. It passes each value to a public static setter. MrnAddFragment's
 * injector calls these same setters to fill the fields it inherits, so each field has a single
 * place where it is written.
 */
package org.valnoria.gliv.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;

/**
 * T is carried only so the injector matches BaseFragment<T>; no member here reads or returns a
 * value of type T.
 */
public final class BaseFragment_MembersInjector<T> implements MembersInjector<BaseFragment<T>> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  public BaseFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * This is static and generic so the caller fixes T where it calls it. The providers are only
   * stored, and none is read until injectMembers runs.
   */
  public static <T> MembersInjector<BaseFragment<T>> create(
      Provider<Analytics> analyticsProvider, Provider<InternalDeepLinks> deepLinksProvider,
      Provider<ExternalIntents> intentsProvider, Provider<NavApi> navApiProvider,
      Provider<DevicePrefsApi> prefsProvider) {
    return new BaseFragment_MembersInjector<T>(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // Values go through the static setters instead of direct assignment, which keeps one write
    // path that subclass injectors share.
    injectAnalytics(instance, analyticsProvider.get());
    injectDeepLinks(instance, deepLinksProvider.get());
    injectIntents(instance, intentsProvider.get());
    injectNavApi(instance, navApiProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static <T> void injectAnalytics(BaseFragment<T> instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static <T> void injectDeepLinks(BaseFragment<T> instance, InternalDeepLinks deepLinks) {
    instance.deepLinks = deepLinks;
  }

  public static <T> void injectIntents(BaseFragment<T> instance, ExternalIntents intents) {
    instance.intents = intents;
  }

  public static <T> void injectNavApi(BaseFragment<T> instance, NavApi navApi) {
    instance.navApi = navApi;
  }

  public static <T> void injectPrefs(BaseFragment<T> instance, DevicePrefsApi prefs) {
    instance.prefs = prefs;
  }
}
