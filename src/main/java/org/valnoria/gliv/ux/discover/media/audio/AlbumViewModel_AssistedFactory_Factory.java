/*
 * Supplies AlbumViewModel_AssistedFactory objects: the constructor or the static create method
 * stores three providers, and get hands them to newInstance, which calls the assisted factory's
 * constructor. No provider is resolved here; resolution waits until the assisted factory's create
 * runs.
 */
package org.valnoria.gliv.ux.discover.media.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.mgr.media.PlaylistManager;

public final class AlbumViewModel_AssistedFactory_Factory implements Factory<AlbumViewModel_AssistedFactory> {
  public AlbumViewModel_AssistedFactory_Factory( Provider<Analytics> analytics, Provider<Context> context, Provider<PlaylistManager> playlistManager ) { this.analyticsProvider = analytics;
  this.contextProvider = context;
  this.playlistManagerProvider = playlistManager;


 }
  /**
   * Each call returns a distinct assisted factory that wraps the same three stored providers.
   */
  @Override
	public AlbumViewModel_AssistedFactory get() { return newInstance(
    			analyticsProvider,
      contextProvider,
      playlistManagerProvider
    );
 }
public static AlbumViewModel_AssistedFactory_Factory create( Provider<Analytics> analytics, Provider<Context> context, Provider<PlaylistManager> playlistManager ) { return new AlbumViewModel_AssistedFactory_Factory(analytics,context,playlistManager);
 }

/**
 * Uses no stored fields, so a caller can build an assisted factory from any providers it holds.
 */
public static AlbumViewModel_AssistedFactory newInstance( Provider<Analytics> analytics, Provider<Context> context, Provider<PlaylistManager> playlistManager ) { return new AlbumViewModel_AssistedFactory(analytics,context,playlistManager);
 }
private final Provider<org.valnoria.gliv.mgr.analytics.Analytics> analyticsProvider;
private final Provider<android.content.Context> contextProvider;
private final Provider<org.valnoria.gliv.mgr.media.PlaylistManager> playlistManagerProvider;
 }
