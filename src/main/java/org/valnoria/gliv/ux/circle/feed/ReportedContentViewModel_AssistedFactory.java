/*
 * Builds a ReportedContentViewModel for a given SavedStateHandle. It holds providers for CircleApi
 * and DateFormatUtil and resolves them only when create runs.
 */
package org.valnoria.gliv.ux.circle.feed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class ReportedContentViewModel_AssistedFactory implements ViewModelAssistedFactory<ReportedContentViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<DateFormatUtil> dateFormatUtil;

  @Inject
  ReportedContentViewModel_AssistedFactory(Provider<CircleApi> circleApi,
      Provider<DateFormatUtil> dateFormatUtil) {
    this.circleApi = circleApi;
    this.dateFormatUtil = dateFormatUtil;
  }

  @Override
  public ReportedContentViewModel create(SavedStateHandle handle) {
    // Each call asks both providers again, so whether the view models share instances depends on
    // how those bindings are scoped. The handle is passed as the first constructor argument.
    return new ReportedContentViewModel(handle, circleApi.get(), dateFormatUtil.get());
  }
}
