/*
 * Supplies NoteNavViewModel_AssistedFactory objects to the dependency graph from a stored NoteApi
 * provider; get and the static newInstance both construct a fresh factory, and the static create
 * wraps a provider in this class.
 */
package org.valnoria.gliv.ux.note;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class NoteNavViewModel_AssistedFactory_Factory implements Factory<NoteNavViewModel_AssistedFactory> {
  private final Provider<NoteApi> noteApiProvider;

  public NoteNavViewModel_AssistedFactory_Factory(Provider<NoteApi> noteApiProvider) {
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public NoteNavViewModel_AssistedFactory get() {
    return newInstance(noteApiProvider);
  }

  public static NoteNavViewModel_AssistedFactory_Factory create(
      Provider<NoteApi> noteApiProvider) {
    return new NoteNavViewModel_AssistedFactory_Factory(noteApiProvider);
  }

  /**
   * Passes the provider itself, so NoteApi is resolved later, in the built factory's create.
   */
  public static NoteNavViewModel_AssistedFactory newInstance(Provider<NoteApi> noteApi) {
    return new NoteNavViewModel_AssistedFactory(noteApi);
  }
}
