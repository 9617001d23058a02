/*
 * Supplies Dagger with NoteFilterViewModel_AssistedFactory instances and passes its two providers
 * through unchanged, so the assisted factory resolves them lazily.
 */
package org.valnoria.gliv.ux.note.filter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class NoteFilterViewModel_AssistedFactory_Factory implements Factory<NoteFilterViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NoteApi> noteApiProvider;

  public NoteFilterViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<NoteApi> noteApiProvider) {
    this.contextProvider = contextProvider;
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public NoteFilterViewModel_AssistedFactory get() {
    // Hands over the providers themselves, not their values, so nothing is resolved until the
    // assisted factory's create runs; each get returns a new factory.
    return newInstance(contextProvider, noteApiProvider);
  }

  public static NoteFilterViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<NoteApi> noteApiProvider) {
    return new NoteFilterViewModel_AssistedFactory_Factory(contextProvider, noteApiProvider);
  }

  /**
   * Builds a factory directly from the two providers without going through an instance of this
   * wrapper.
   */
  public static NoteFilterViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<NoteApi> noteApiProvider) {
    return new NoteFilterViewModel_AssistedFactory(contextProvider, noteApiProvider);
  }
}
