/*
 * Creates ReportedContentViewModel instances from providers for a saved state handle, the circle
 * API and a date formatter. Each get() call asks every provider once and passes the results, in
 * constructor order, to newInstance. Every call therefore returns a new view model.
 */
package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class ReportedContentViewModel_Factory implements Factory<ReportedContentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  public ReportedContentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CircleApi> circleApiProvider, Provider<DateFormatUtil> dateFormatUtilProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.circleApiProvider = circleApiProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
  }

  @Override
  public ReportedContentViewModel get() {
    // Arguments are evaluated left to right, so the saved state handle is fetched first and the
    // date formatter last.
    return newInstance(savedStateHandleProvider.get(), circleApiProvider.get(), dateFormatUtilProvider.get());
  }

  public static ReportedContentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CircleApi> circleApiProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider) {
    // The three providers have distinct types, so passing them in the wrong order fails to
    // compile.
    return new ReportedContentViewModel_Factory(savedStateHandleProvider, circleApiProvider, dateFormatUtilProvider);
  }

  public static ReportedContentViewModel newInstance(SavedStateHandle savedStateHandle,
      CircleApi circleApi, DateFormatUtil dateFormatUtil) {
    // Static, so the view model can also be built from ready values without a factory.
    return new ReportedContentViewModel(savedStateHandle, circleApi, dateFormatUtil);
  }
}
