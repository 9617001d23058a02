/*
 * Dagger Factory for TagViewModel_AssistedFactory. The get method passes its three stored
 * Providers, not their values, through newInstance. As a result, every call yields a new assisted
 * factory that shares the same Providers, and no dependency is resolved at that point.
 */
package org.valnoria.gliv.ux.note.tag;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;

public final class TagViewModel_AssistedFactory_Factory implements Factory<TagViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NoteApi> noteApiProvider;

  /**
   * Providers are stored in the order analytics, context, noteApi, which create and newInstance
   * also follow.
   */
  public TagViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<NoteApi> noteApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public TagViewModel_AssistedFactory get() {
    return newInstance(analyticsProvider, contextProvider, noteApiProvider);
  }

  /**
   * Static route for wiring this Factory. It stores the Providers and calls none of them.
   */
  public static TagViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<NoteApi> noteApiProvider) {
    return new TagViewModel_AssistedFactory_Factory(analyticsProvider, contextProvider, noteApiProvider);
  }

  /**
   * Builds the assisted factory without a Factory instance. It relies on that class's
   * package-private constructor, so both classes must share this package.
   */
  public static TagViewModel_AssistedFactory newInstance(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<NoteApi> noteApiProvider) {
    return new TagViewModel_AssistedFactory(analyticsProvider, contextProvider, noteApiProvider);
  }
}
