/*
 * Fills the dependency fields of an EditEventFragment from eight providers. The constructor, or
 * the static create method, stores the providers. injectMembers then takes one value from each
 * provider on every call and writes it into the fragment. The first five values go through the
 * base fragment injector's static helpers. The last three go through this class's own static
 * setters, which assign package-visible fields directly. A fresh get() is made on every
 * injectMembers call, so whether instances are shared depends on the providers supplied.
 */
package org.valnoria.gliv.ux.event;

import dagger.MembersInjector;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class EditEventFragment_MembersInjector implements MembersInjector<EditEventFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Has the same type as intentsProvider but feeds the fragment's own externalIntents field rather
   * than the value passed to the base injector's injectIntents; the two providers may or may not
   * return the same object.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<UserManager> userManagerProvider;

  public EditEventFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<Clock> clockProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<EditEventFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<Clock> clockProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<UserManager> userManagerProvider) {
    return new EditEventFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, clockProvider, externalIntentsProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(EditEventFragment instance) {
    // Base-fragment members are set first and the fragment's own fields last, so the providers'
    // get() calls always run in this fixed order, one call per provider per injection.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectClock(instance, clockProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static, like the base injector helpers used above, so a caller can set this single field
   * without building a whole injector; the value is assigned as given, with no null check.
   */
  public static void injectClock(EditEventFragment instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectExternalIntents(EditEventFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectUserManager(EditEventFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
