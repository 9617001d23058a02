/*
 * Produces MembersViewModel_AssistedFactory objects for Dagger from six stored providers. The
 * static create packages the providers into a new instance, and get forwards them untouched to
 * newInstance, which calls the assisted factory's injected constructor. Because only providers
 * move through this chain, no Analytics, Application, API or UserManager object is obtained until
 * the assisted factory builds a view model.
 */
package org.valnoria.gliv.ux.circle.member;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.api.UserApi;

public final class MembersViewModel_AssistedFactory_Factory implements Factory<MembersViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> appProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UnitApi> unitApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public MembersViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider, Provider<UnitApi> unitApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appProvider = appProvider;
    this.circleApiProvider = circleApiProvider;
    this.userApiProvider = userApiProvider;
    this.unitApiProvider = unitApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MembersViewModel_AssistedFactory get() {
    // Each get yields a separate assisted factory. The argument order analytics, app, circle,
    // user, unit, manager mirrors newInstance and the assisted factory's constructor.
    return newInstance(analyticsProvider, appProvider, circleApiProvider, userApiProvider, unitApiProvider, userManagerProvider);
  }

  /**
   * Performs no validation, so null providers are stored and only surface when the resulting
   * assisted factory calls get on them.
   */
  public static MembersViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Application> appProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider,
      Provider<UnitApi> unitApiProvider, Provider<UserManager> userManagerProvider) {
    return new MembersViewModel_AssistedFactory_Factory(analyticsProvider, appProvider, circleApiProvider, userApiProvider, unitApiProvider, userManagerProvider);
  }

  /**
   * Lets callers build the assisted factory straight from providers without an instance of this
   * class. The six providers are handed on as objects, not resolved here.
   */
  public static MembersViewModel_AssistedFactory newInstance(Provider<Analytics> analyticsProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider, Provider<UnitApi> unitApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new MembersViewModel_AssistedFactory(analyticsProvider, appProvider, circleApiProvider, userApiProvider, unitApiProvider, userManagerProvider);
  }
}
