/*
 * Fills the dependency fields of an existing CirclesFragment. Six providers are stored at
 * construction, and injectMembers resolves each one and assigns the result. Analytics and prefs
 * are set through BaseFragment_MembersInjector, and the other four through this class's static
 * setters. The static setters write the fragment's fields directly, so they can also be called on
 * their own without an injector instance.
 */
package org.valnoria.gliv.ux.circle;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class CirclesFragment_MembersInjector implements MembersInjector<CirclesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public CirclesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserManager> userManagerProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.circleApiProvider = circleApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Returns a new injector on each call; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CirclesFragment> create(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserManager> userManagerProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new CirclesFragment_MembersInjector(analyticsProvider, prefsProvider, circleApiProvider, userManagerProvider, externalIntentsProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(CirclesFragment instance) {
    // The analytics and prefs fields are set first, before the four fields declared for this
    // fragment. Each provider is asked once per call, so injecting the same fragment twice
    // replaces every field with whatever the providers return at that time.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectCircleApi(CirclesFragment instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  public static void injectUserManager(CirclesFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectExternalIntents(CirclesFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectRemoteConfig(CirclesFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
