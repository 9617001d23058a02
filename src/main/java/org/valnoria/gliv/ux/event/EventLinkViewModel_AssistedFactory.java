/*
 * Creates EventLinkViewModel instances for Hilt, giving each one a RemoteConfig obtained from an
 * injected provider.
 */
package org.valnoria.gliv.ux.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;

/**
 * Builds EventLinkViewModel from the injected remote config.
 */
public final class EventLinkViewModel_AssistedFactory implements ViewModelAssistedFactory<EventLinkViewModel> {
  private final Provider<RemoteConfig> remoteConfig;

  @Inject
  EventLinkViewModel_AssistedFactory(Provider<RemoteConfig> remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public EventLinkViewModel create(SavedStateHandle handle) {
    // The provider is queried on every call, so each view model gets whatever instance the
    // RemoteConfig binding yields at that moment.
    return new EventLinkViewModel(remoteConfig.get());
  }
}
