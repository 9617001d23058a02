/*
 * Supplies Dagger with TagFilterViewModel_AssistedFactory instances. It forwards the NoteApi
 * provider unresolved, so the NoteApi is fetched only when a view model is created.
 */
package org.valnoria.gliv.ux.note.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class TagFilterViewModel_AssistedFactory_Factory implements Factory<TagFilterViewModel_AssistedFactory> {
  private final Provider<NoteApi> noteApiProvider;

  public TagFilterViewModel_AssistedFactory_Factory(Provider<NoteApi> noteApiProvider) {
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public TagFilterViewModel_AssistedFactory get() {
    // Each get returns a new factory around the same provider; the provider itself is not called
    // here.
    return newInstance(noteApiProvider);
  }

  public static TagFilterViewModel_AssistedFactory_Factory create(
      Provider<NoteApi> noteApiProvider) {
    return new TagFilterViewModel_AssistedFactory_Factory(noteApiProvider);
  }

  public static TagFilterViewModel_AssistedFactory newInstance(Provider<NoteApi> noteApiProvider) {
    return new TagFilterViewModel_AssistedFactory(noteApiProvider);
  }
}
