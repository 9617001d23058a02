/*
 * Supplies PhotoViewModel_AssistedFactory objects: the stored NoteApi provider goes through
 * newInstance into the assisted factory's constructor without being resolved.
 */
package org.valnoria.gliv.ux.discover.media.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class PhotoViewModel_AssistedFactory_Factory implements Factory<PhotoViewModel_AssistedFactory> {
  public PhotoViewModel_AssistedFactory_Factory( Provider<NoteApi> noteApi ) { this.noteApiProvider = noteApi;


 }
  /**
   * Each get returns a new assisted factory sharing the one stored provider.
   */
  @Override
	public PhotoViewModel_AssistedFactory get() { return newInstance(
    			noteApiProvider
    );
 }
public static PhotoViewModel_AssistedFactory_Factory create( Provider<NoteApi> noteApi ) { return new PhotoViewModel_AssistedFactory_Factory(noteApi);
 }

/**
 * Static, so it reads no stored provider; the caller passes one in.
 */
public static PhotoViewModel_AssistedFactory newInstance( Provider<NoteApi> noteApi ) { return new PhotoViewModel_AssistedFactory(noteApi);
 }
private final Provider<org.valnoria.gliv.model.api.NoteApi> noteApiProvider;
 }
