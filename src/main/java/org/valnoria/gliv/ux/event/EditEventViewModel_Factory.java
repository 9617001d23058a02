/*
 * Builds EditEventViewModel instances from four providers: saved state, an Android Context, the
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

public final class EditEventViewModel_Factory implements Factory<EditEventViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public EditEventViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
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
  public EditEventViewModel get() {
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), navApiProvider.get(), photoUtilProvider.get());
  }

  public static EditEventViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<NavApi> navApiProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    return new EditEventViewModel_Factory(savedStateHandleProvider, contextProvider, navApiProvider, photoUtilProvider);
  }

  /**
   * Lets a caller that already holds the four values build the view model without any providers;
   * get() also routes through here.
   */
  public static EditEventViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      NavApi navApi, PhotoUtil photoUtil) {
    return new EditEventViewModel(savedStateHandle, context, navApi, photoUtil);
  }
}
