/*
 * Builds AlbumViewModel instances: the injected constructor keeps three providers, and each create
 * call resolves all three and passes them to the AlbumViewModel constructor.
 */
package org.valnoria.gliv.ux.discover.media.audio;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.mgr.media.PlaylistManager;

public final class AlbumViewModel_AssistedFactory implements ViewModelAssistedFactory<AlbumViewModel> { @Inject AlbumViewModel_AssistedFactory( Provider<Analytics> analytics, Provider<Context> context, Provider<PlaylistManager> playlistManager ) { this.analytics = analytics;
  this.context = context;
  this.playlistManager = playlistManager;


 }
  /**
   * The SavedStateHandle argument is ignored, and whether repeated calls share dependency objects
   * depends on how each provider is bound.
   */
  @Override
	public AlbumViewModel create(SavedStateHandle state) { return new AlbumViewModel(analytics.get(), context.get(), playlistManager.get());
 }
private final Provider<org.valnoria.gliv.mgr.analytics.Analytics> analytics;
private final Provider<android.content.Context> context;
private final Provider<org.valnoria.gliv.mgr.media.PlaylistManager> playlistManager;
 }
