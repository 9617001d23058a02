/*
 * Builds MrnAddViewModel instances under the ViewModelAssistedFactory contract, keeping four
 * dependency providers and resolving each one only inside create.
 */
package org.valnoria.gliv.ux.auth;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class MrnAddViewModel_AssistedFactory implements ViewModelAssistedFactory<MrnAddViewModel> {
  private final Provider<Context> context;

  private final Provider<Analytics> analytics;

  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<UserApi> userApi;

  @Inject
  MrnAddViewModel_AssistedFactory(Provider<Context> context, Provider<Analytics> analytics,
      Provider<DateFormatUtil> dateFormatUtil, Provider<UserApi> userApi) {
    this.context = context;
    this.analytics = analytics;
    this.dateFormatUtil = dateFormatUtil;
    this.userApi = userApi;
  }

  @Override
  public MrnAddViewModel create(SavedStateHandle handle) {
    // Each call asks every provider again, so two ViewModels share a dependency only if that
    // provider returns the same object. The resolved values go to the MrnAddViewModel constructor
    // in the order context, analytics, date formatting, user API.
    return new MrnAddViewModel(context.get(), analytics.get(), dateFormatUtil.get(), userApi.get());
  }
}
