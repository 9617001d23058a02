package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.NoteRepo;

/**
 * Dagger factory that exposes NoteRepo as NoteApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideNoteApiFactory implements Factory<NoteApi> {
  private final Provider<NoteRepo> noteRepoProvider;

  public ApiModule_ProvideNoteApiFactory(Provider<NoteRepo> noteRepoProvider) {
    this.noteRepoProvider = noteRepoProvider;
  }

  @Override
  public NoteApi get() {
    return provideNoteApi(noteRepoProvider.get());
  }

  public static ApiModule_ProvideNoteApiFactory create(Provider<NoteRepo> noteRepoProvider) {
    return new ApiModule_ProvideNoteApiFactory(noteRepoProvider);
  }

  public static NoteApi provideNoteApi(NoteRepo noteRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideNoteApi(noteRepo));
  }
}
