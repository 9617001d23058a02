/*
 * Builds CircleViewModel instances for Dagger from six stored providers. Each get() call asks
 * every provider for one value and passes those values to the view model constructor through
 * newInstance. create is the static way to make the factory. newInstance builds a view model
 * straight from values a caller already holds, with no providers involved.
 */
package org.valnoria.gliv.ux.circle.detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class CircleViewModel_Factory implements Factory<CircleViewModel> {
  /**
   * A Provider is kept instead of a value, so nothing is resolved until get() runs and each get()
   * resolves again. Whether that yields a fresh object depends on how each provider was bound.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<UserManager> userManagerProvider;

  public CircleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<ExternalIntents> intentsProvider,
      Provider<UserManager> userManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.intentsProvider = intentsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CircleViewModel get() {
    // Arguments go in newInstance's parameter order, savedStateHandle first and userManager last.
    // If a provider throws, the providers after it are never asked and no view model is built.
    return newInstance(savedStateHandleProvider.get(), circleApiProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), intentsProvider.get(), userManagerProvider.get());
  }

  public static CircleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<ExternalIntents> intentsProvider, Provider<UserManager> userManagerProvider) {
    return new CircleViewModel_Factory(savedStateHandleProvider, circleApiProvider, contextProvider, dateFormatUtilProvider, intentsProvider, userManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without going
   * through the stored providers.
   */
  public static CircleViewModel newInstance(SavedStateHandle savedStateHandle, CircleApi circleApi,
      Context context, DateFormatUtil dateFormatUtil, ExternalIntents intents,
      UserManager userManager) {
    return new CircleViewModel(savedStateHandle, circleApi, context, dateFormatUtil, intents, userManager);
  }
}
