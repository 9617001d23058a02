/*
 * Yields a NoteApi by fetching a NoteRepo through its provider on each get() and passing it to
 * RepoModule.provideNoteApi, rejecting a null result.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.repo.NoteRepo;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideNoteApiFactory implements Factory<NoteApi> {
  private final RepoModule module;

  private final Provider<NoteRepo> noteRepoProvider;

  public RepoModule_ProvideNoteApiFactory(RepoModule module, Provider<NoteRepo> noteRepoProvider) {
    this.module = module;
    this.noteRepoProvider = noteRepoProvider;
  }

  @Override
  public NoteApi get() {
    // There is no memoisation here: repeated calls fetch the repo again and call the module again.
    return provideNoteApi(module, noteRepoProvider.get());
  }

  /**
   * Static equivalent of the public constructor, taking the same module and provider.
   */
  public static RepoModule_ProvideNoteApiFactory create(RepoModule module,
      Provider<NoteRepo> noteRepoProvider) {
    return new RepoModule_ProvideNoteApiFactory(module, noteRepoProvider);
  }

  public static NoteApi provideNoteApi(RepoModule instance, NoteRepo noteRepo) {
    return Preconditions.checkNotNull(instance.provideNoteApi(noteRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
