/*
 * Produces CircleViewModel objects under the ViewModel assisted factory contract. Dagger supplies
 * the providers through the injectable constructor, and create combines the caller's
 * SavedStateHandle with their current values.
 */
package org.valnoria.gliv.ux.circle.detail;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;

/**
 * Builds CircleViewModel from the SavedStateHandle and five dependencies, each fetched from its
 * provider at every create.
 */
public final class CircleViewModel_AssistedFactory implements ViewModelAssistedFactory<CircleViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<Context> context;

  private final Provider<DateFormatUtil> dateFormatUtil;

  /**
   * ExternalIntents here is the type from package org.valnoria.gliv, and UserManager is the one
   * from model.repository. By their fully qualified names, these are different types from the app
   * and mgr classes that the fragment injectors use.
   */
  private final Provider<ExternalIntents> intents;

  private final Provider<UserManager> userManager;

  @Inject
  CircleViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<Context> context,
      Provider<DateFormatUtil> dateFormatUtil, Provider<ExternalIntents> intents,
      Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.context = context;
    this.dateFormatUtil = dateFormatUtil;
    this.intents = intents;
    this.userManager = userManager;
  }

  @Override
  public CircleViewModel create(SavedStateHandle handle) {
    // The handle is passed as the first constructor argument, ahead of the five resolved
    // dependencies in field order.
    return new CircleViewModel(handle, circleApi.get(), context.get(), dateFormatUtil.get(), intents.get(), userManager.get());
  }
}
