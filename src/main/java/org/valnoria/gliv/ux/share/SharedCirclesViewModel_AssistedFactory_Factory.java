/*
 * Supplies SharedCirclesViewModel_AssistedFactory instances to the object graph. The CircleApi,
 * NoteApi and UserApi providers are stored unresolved and passed as Provider objects through
 * newInstance, so their values are fetched only when the assisted factory builds a view model.
 * create and newInstance are static, so callers can build either object straight from providers.
 */
package org.valnoria.gliv.ux.share;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.UserApi;

public final class SharedCirclesViewModel_AssistedFactory_Factory implements Factory<SharedCirclesViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<UserApi> userApiProvider;

  public SharedCirclesViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<NoteApi> noteApiProvider, Provider<UserApi> userApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.noteApiProvider = noteApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SharedCirclesViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory, and nothing here caches it.
    return newInstance(circleApiProvider, noteApiProvider, userApiProvider);
  }

  public static SharedCirclesViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<UserApi> userApiProvider) {
    return new SharedCirclesViewModel_AssistedFactory_Factory(circleApiProvider, noteApiProvider, userApiProvider);
  }

  public static SharedCirclesViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<UserApi> userApiProvider) {
    return new SharedCirclesViewModel_AssistedFactory(circleApiProvider, noteApiProvider, userApiProvider);
  }
}
