/*
 * Builds FeedPrefRepo objects for Dagger from four providers: content service, personalization
 * service, remote config and user manager. Construction only records the providers. Each get()
 * resolves them in field order and passes the results to newInstance, which returns a new
 * FeedPrefRepo.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.ws.content.ContentService;
import org.valnoria.gliv.model.ws.personalization.PersonalizationService;

public final class FeedPrefRepo_Factory implements Factory<FeedPrefRepo> {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<PersonalizationService> personalizationServiceProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public FeedPrefRepo_Factory(Provider<ContentService> contentServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    this.contentServiceProvider = contentServiceProvider;
    // The personalization and content services come from different packages, and both are fetched
    // lazily in get(), like every other dependency.
    this.personalizationServiceProvider = personalizationServiceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FeedPrefRepo get() {
    // Every call resolves all four providers afresh and builds a distinct FeedPrefRepo. Any
    // caching of the services themselves lies with the providers, not with this class.
    return newInstance(contentServiceProvider.get(), personalizationServiceProvider.get(), remoteConfigProvider.get(), userManagerProvider.get());
  }

  public static FeedPrefRepo_Factory create(Provider<ContentService> contentServiceProvider,
      Provider<PersonalizationService> personalizationServiceProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    // Does the same as the public constructor, with identical parameter order.
    return new FeedPrefRepo_Factory(contentServiceProvider, personalizationServiceProvider, remoteConfigProvider, userManagerProvider);
  }

  public static FeedPrefRepo newInstance(ContentService contentService,
      PersonalizationService personalizationService, RemoteConfig remoteConfig,
      UserManager userManager) {
    // Bypasses the providers for direct construction. The order must match the FeedPrefRepo
    // constructor.
    return new FeedPrefRepo(contentService, personalizationService, remoteConfig, userManager);
  }
}
