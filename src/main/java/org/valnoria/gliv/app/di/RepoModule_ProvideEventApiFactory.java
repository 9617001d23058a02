/*
 * Provides EventApi by obtaining an EventRepo from its provider and passing it to
 * RepoModule.provideEventApi on every get(). Callers who need the value without a factory can call
 * the static provideEventApi directly with a module and a repo.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.repo.EventRepo;

public final class RepoModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final RepoModule module;

  private final Provider<EventRepo> eventRepoProvider;

  public RepoModule_ProvideEventApiFactory(RepoModule module,
      Provider<EventRepo> eventRepoProvider) {
    this.module = module;
    this.eventRepoProvider = eventRepoProvider;
  }

  @Override
  public EventApi get() {
    return provideEventApi(module, eventRepoProvider.get());
  }

  public static RepoModule_ProvideEventApiFactory create(RepoModule module,
      Provider<EventRepo> eventRepoProvider) {
    return new RepoModule_ProvideEventApiFactory(module, eventRepoProvider);
  }

  public static EventApi provideEventApi(RepoModule instance, EventRepo eventRepo) {
    // The module method must not return null; checkNotNull throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNull(instance.provideEventApi(eventRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
