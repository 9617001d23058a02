/*
 * Supplies EventLinkViewModel_AssistedFactory through the Dagger Factory interface. It wraps one
 * RemoteConfig provider captured at construction and hands it to each assisted factory it builds.
 */
package org.valnoria.gliv.ux.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;

public final class EventLinkViewModel_AssistedFactory_Factory implements Factory<EventLinkViewModel_AssistedFactory> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The same provider is shared by every assisted factory this produces.
   */
  public EventLinkViewModel_AssistedFactory_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public EventLinkViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call rather than reusing one.
    return newInstance(remoteConfigProvider);
  }

  public static EventLinkViewModel_AssistedFactory_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EventLinkViewModel_AssistedFactory_Factory(remoteConfigProvider);
  }

  /**
   * Stores the provider as given; RemoteConfig is only fetched when a ViewModel is created.
   */
  public static EventLinkViewModel_AssistedFactory newInstance(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new EventLinkViewModel_AssistedFactory(remoteConfigProvider);
  }
}
