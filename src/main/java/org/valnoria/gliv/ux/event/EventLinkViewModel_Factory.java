/*
 * Builds a new EventLinkViewModel on each get() call, using the remote configuration the provider
 * returns at that moment. create wraps a provider into a factory, and newInstance is the direct
 * constructor path that get() also uses.
 */
package org.valnoria.gliv.ux.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;

public final class EventLinkViewModel_Factory implements Factory<EventLinkViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public EventLinkViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public EventLinkViewModel get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static EventLinkViewModel_Factory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new EventLinkViewModel_Factory(remoteConfigProvider);
  }

  public static EventLinkViewModel newInstance(RemoteConfig remoteConfig) {
    return new EventLinkViewModel(remoteConfig);
  }
}
