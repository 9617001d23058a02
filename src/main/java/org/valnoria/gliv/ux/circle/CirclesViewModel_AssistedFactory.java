/*
 * Creates CirclesViewModel instances by passing on the SavedStateHandle given to create, together
 * with six dependencies resolved from their providers at that moment.
 */
package org.valnoria.gliv.ux.circle;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.pref.Prefs;

public final class CirclesViewModel_AssistedFactory implements ViewModelAssistedFactory<CirclesViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<Context> context;

  private final Provider<Prefs> prefs;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  /**
   * This Boolean is bound under the name "isUnitTest", so it comes from the binding carrying that
   * qualifier and not from any unqualified Boolean.
   */
  private final Provider<Boolean> isUnitTest;

  @Inject
  CirclesViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<Context> context,
      Provider<Prefs> prefs, Provider<UserApi> userApi, Provider<UserManager> userManager,
      @Named("isUnitTest") Provider<Boolean> isUnitTest) {
    this.circleApi = circleApi;
    this.context = context;
    this.prefs = prefs;
    this.userApi = userApi;
    this.userManager = userManager;
    this.isUnitTest = isUnitTest;
  }

  @Override
  public CirclesViewModel create(SavedStateHandle handle) {
    // The handle goes first, followed by the six resolved values in constructor order. Every
    // create calls each provider again, so two ViewModels share a dependency only if its binding
    // returns the same object.
    return new CirclesViewModel(handle, circleApi.get(), context.get(), prefs.get(), userApi.get(), userManager.get(), isUnitTest.get());
  }
}
