/*
 * Supplies AnnouncementViewModel_AssistedFactory objects to the Dagger graph. The four providers
 * arrive through the constructor or the static create method and are stored unchanged. get hands
 * them to newInstance, which calls the assisted factory's constructor. Dependencies are resolved
 * only later, when the assisted factory builds a view model with a SavedStateHandle.
 */
package org.valnoria.gliv.ux.discover.announce;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.repository.update.UpdateRepo;
import org.valnoria.gliv.ui.util.NavHelper;

/**
 * Dagger factory building the assisted factory from four providers, leaving them all unresolved.
 */
public final class AnnouncementViewModel_AssistedFactory_Factory implements Factory<AnnouncementViewModel_AssistedFactory> {
  /**
   * Every get call reuses these stored providers, so all assisted factories built by one instance
   * share the same providers.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<NavHelper> navHelperProvider;

  private final Provider<UpdateRepo> updateRepoProvider;

  public AnnouncementViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<NavHelper> navHelperProvider,
      Provider<UpdateRepo> updateRepoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.navHelperProvider = navHelperProvider;
    this.updateRepoProvider = updateRepoProvider;
  }

  @Override
  public AnnouncementViewModel_AssistedFactory get() {
    // Returns a new assisted factory on each call; this class keeps no built instance between
    // calls.
    return newInstance(analyticsProvider, externalIntentsProvider, navHelperProvider, updateRepoProvider);
  }

  /**
   * Returns a new Factory holding the given providers, in the same parameter order as the
   * constructor.
   */
  public static AnnouncementViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<NavHelper> navHelperProvider, Provider<UpdateRepo> updateRepoProvider) {
    return new AnnouncementViewModel_AssistedFactory_Factory(analyticsProvider, externalIntentsProvider, navHelperProvider, updateRepoProvider);
  }

  /**
   * Static constructor used by the component; order is analytics, external intents, nav helper,
   * then update repository.
   */
  public static AnnouncementViewModel_AssistedFactory newInstance(Provider<Analytics> analytics,
      Provider<ExternalIntents> externalIntents, Provider<NavHelper> navHelper,
      Provider<UpdateRepo> updateRepo) {
    // The four providers have distinct generic types, so putting them in the wrong order fails at
    // compile time rather than at run time.
    return new AnnouncementViewModel_AssistedFactory(analytics, externalIntents, navHelper, updateRepo);
  }
}
