package org.valnoria.gliv.ux.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;

/**
 * Supplies EventLinkViewModel_AssistedFactory instances, handing over unresolved providers.
 */
public final class EventLinkViewModel_AssistedFactory_Factory implements Factory<EventLinkViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public EventLinkViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public EventLinkViewModel_AssistedFactory get() {
    // Returns a new factory each call; nothing is cached here.
    return newInstance(contextProvider, remoteConfigProvider);
  }

  public static EventLinkViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EventLinkViewModel_AssistedFactory_Factory(contextProvider, remoteConfigProvider);
  }

  /**
   * Stores the providers as given; RemoteConfig is only fetched when a ViewModel is created.
   */
  public static EventLinkViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EventLinkViewModel_AssistedFactory(contextProvider, remoteConfigProvider);
  }
}
