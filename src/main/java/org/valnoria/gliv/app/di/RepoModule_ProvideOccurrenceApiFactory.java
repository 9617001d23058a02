/*
 * Supplies OccurrenceApi instances: each get() requests an OccurrenceRepo from the stored
 * provider, passes it to RepoModule.provideOccurrenceApi, and returns the result only if it is
 * non-null.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.OccurrenceApi;
import org.valnoria.gliv.model.repo.OccurrenceRepo;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideOccurrenceApiFactory implements Factory<OccurrenceApi> {
  private final RepoModule module;

  private final Provider<OccurrenceRepo> occurrenceRepoProvider;

  public RepoModule_ProvideOccurrenceApiFactory(RepoModule module,
      Provider<OccurrenceRepo> occurrenceRepoProvider) {
    this.module = module;
    this.occurrenceRepoProvider = occurrenceRepoProvider;
  }

  @Override
  public OccurrenceApi get() {
    // Every call goes through the provider and the module afresh, so whether callers share one
    // instance is decided there, not in this factory.
    return provideOccurrenceApi(module, occurrenceRepoProvider.get());
  }

  public static RepoModule_ProvideOccurrenceApiFactory create(RepoModule module,
      Provider<OccurrenceRepo> occurrenceRepoProvider) {
    return new RepoModule_ProvideOccurrenceApiFactory(module, occurrenceRepoProvider);
  }

  public static OccurrenceApi provideOccurrenceApi(RepoModule instance,
      OccurrenceRepo occurrenceRepo) {
    // A null from the module surfaces at once as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOccurrenceApi(occurrenceRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
