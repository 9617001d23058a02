/*
 * Supplies ViewEventViewModel_AssistedFactory through the Dagger Factory interface. The Context,
 * NavApi and PhotoUtil providers captured at construction are passed on unchanged to every
 * assisted factory it creates, so no dependency is resolved here.
 */
package org.valnoria.gliv.ux.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ViewEventViewModel_AssistedFactory_Factory implements Factory<ViewEventViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public ViewEventViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<NavApi> navApiProvider, Provider<PhotoUtil> photoUtilProvider) {
    this.contextProvider = contextProvider;
    this.navApiProvider = navApiProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  @Override
  public ViewEventViewModel_AssistedFactory get() {
    // Each call yields a new assisted factory sharing the same three providers.
    return newInstance(contextProvider, navApiProvider, photoUtilProvider);
  }

  public static ViewEventViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider,
      Provider<NavApi> navApiProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new ViewEventViewModel_AssistedFactory_Factory(contextProvider, navApiProvider, photoUtilProvider);
  }

  /**
   * Provider order must match the assisted factory's constructor: context, navApi, photoUtil. The
   * three types differ, so a mismatch fails to compile.
   */
  public static ViewEventViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<NavApi> navApiProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new ViewEventViewModel_AssistedFactory(contextProvider, navApiProvider, photoUtilProvider);
  }
}
