/*
 * Supplies EventNavViewModel_AssistedFactory through the Dagger Factory interface. The two
 * providers captured at construction are handed unchanged to each new assisted factory, so no
 * Context or PhotoUtil is resolved here.
 */
package org.valnoria.gliv.ux.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ui.util.PhotoUtil;

public final class EventNavViewModel_AssistedFactory_Factory implements Factory<EventNavViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public EventNavViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.contextProvider = contextProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  @Override
  public EventNavViewModel_AssistedFactory get() {
    // Returns a fresh assisted factory on every call; nothing is cached.
    return newInstance(contextProvider, photoUtilProvider);
  }

  public static EventNavViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new EventNavViewModel_AssistedFactory_Factory(contextProvider, photoUtilProvider);
  }

  /**
   * Passes the providers themselves, not their values, so Context and PhotoUtil are resolved only
   * when a view model is created.
   */
  public static EventNavViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    return new EventNavViewModel_AssistedFactory(contextProvider, photoUtilProvider);
  }
}
