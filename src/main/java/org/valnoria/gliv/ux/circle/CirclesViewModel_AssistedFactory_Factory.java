/*
 * Supplies CirclesViewModel_AssistedFactory objects to Dagger. Six providers are kept from
 * construction, and get forwards them to the static newInstance, which wraps them in a new
 * assisted factory without resolving any of them. The static create builds this factory from the
 * same six providers, so callers can skip the constructor.
 */
package org.valnoria.gliv.ux.circle;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.pref.Prefs;

public final class CirclesViewModel_AssistedFactory_Factory implements Factory<CirclesViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Carries the Boolean that the assisted factory's constructor expects under the "isUnitTest"
   * name. This class puts no qualifier on it, so the caller must pass the provider for that named
   * binding.
   */
  private final Provider<Boolean> isUnitTestProvider;

  public CirclesViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider,
      Provider<Boolean> isUnitTestProvider) {
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.isUnitTestProvider = isUnitTestProvider;
  }

  @Override
  public CirclesViewModel_AssistedFactory get() {
    // Each call yields a separate assisted factory, and all of them share the same provider
    // objects.
    return newInstance(circleApiProvider, contextProvider, prefsProvider, userApiProvider, userManagerProvider, isUnitTestProvider);
  }

  public static CirclesViewModel_AssistedFactory_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider,
      Provider<Boolean> isUnitTestProvider) {
    return new CirclesViewModel_AssistedFactory_Factory(circleApiProvider, contextProvider, prefsProvider, userApiProvider, userManagerProvider, isUnitTestProvider);
  }

  /**
   * Parameter order matches the assisted factory constructor. The six provider types all differ,
   * so a misordered call does not compile.
   */
  public static CirclesViewModel_AssistedFactory newInstance(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider,
      Provider<Boolean> isUnitTestProvider) {
    return new CirclesViewModel_AssistedFactory(circleApiProvider, contextProvider, prefsProvider, userApiProvider, userManagerProvider, isUnitTestProvider);
  }
}
