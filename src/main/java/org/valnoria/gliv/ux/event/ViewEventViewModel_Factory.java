/*
 * Builds ViewEventViewModel instances from four providers: saved state, an Android Context, the
 * navigation API and a photo helper. get() draws one value from each provider and hands them to
 * newInstance, which calls the constructor directly. create is the static entry point that wraps
 * the providers into a factory. Nothing is cached here, so every get() returns a new view model.
 */
package org.valnoria.gliv.ux.event;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ViewEventViewModel_Factory implements Factory<ViewEventViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public ViewEventViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<NavApi> navApiProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.navApiProvider = navApiProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  /**
   * The providers are asked in constructor-argument order, once each per call, and the resulting
   * view model is never stored by this factory.
   */
  @Override
  public ViewEventViewModel get() {
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), navApiProvider.get(), photoUtilProvider.get());
  }

  public static ViewEventViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<NavApi> navApiProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new ViewEventViewModel_Factory(savedStateHandleProvider, contextProvider, navApiProvider, photoUtilProvider);
  }

  /**
   * Lets a caller that already holds the four values build the view model without any providers;
   * get() also routes through here.
   */
  public static ViewEventViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      NavApi navApi, PhotoUtil photoUtil) {
    return new ViewEventViewModel(savedStateHandle, context, navApi, photoUtil);
  }
}
