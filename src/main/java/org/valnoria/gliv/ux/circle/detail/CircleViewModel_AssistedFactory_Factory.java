/*
 * Gives Dagger a way to build CircleViewModel_AssistedFactory. The constructor stores the
 * providers, get delegates to the static newInstance, and newInstance passes them as they are to
 * the assisted factory's constructor. The static create builds this factory from the same
 * providers without calling the constructor directly.
 */
package org.valnoria.gliv.ux.circle.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;

/**
 * Dagger factory for CircleViewModel_AssistedFactory. It keeps five providers unresolved.
 */
public final class CircleViewModel_AssistedFactory_Factory implements Factory<CircleViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  /**
   * This is typed with org.valnoria.gliv.ExternalIntents to match the assisted factory. A provider
   * of the app-package ExternalIntents used by the fragment injectors would not fit here.
   */
  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<UserManager> userManagerProvider;

  public CircleViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<ExternalIntents> intentsProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.intentsProvider = intentsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CircleViewModel_AssistedFactory get() {
    // A new assisted factory is made on every call, and all of them share these provider objects.
    return newInstance(circleApiProvider, contextProvider, dateFormatUtilProvider, intentsProvider, userManagerProvider);
  }

  public static CircleViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<ExternalIntents> intentsProvider,
      Provider<UserManager> userManagerProvider) {
    return new CircleViewModel_AssistedFactory_Factory(circleApiProvider, contextProvider, dateFormatUtilProvider, intentsProvider, userManagerProvider);
  }

  /**
   * Parameter order matches the assisted factory constructor: circle API, context, date
   * formatting, intents, user manager. The five provider types all differ, so a misordered call
   * does not compile.
   */
  public static CircleViewModel_AssistedFactory newInstance(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<ExternalIntents> intentsProvider, Provider<UserManager> userManagerProvider) {
    return new CircleViewModel_AssistedFactory(circleApiProvider, contextProvider, dateFormatUtilProvider, intentsProvider, userManagerProvider);
  }
}
