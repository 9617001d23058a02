/*
 * Creates ViewEventViewModel instances for Hilt. The SavedStateHandle arrives with each create
 * call, while Context, NavApi and PhotoUtil come from three providers injected once when this
 * factory is built.
 */
package org.valnoria.gliv.ux.event;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Builds ViewEventViewModel from its SavedStateHandle, context, navigation API and photo utility.
 */
public final class ViewEventViewModel_AssistedFactory implements ViewModelAssistedFactory<ViewEventViewModel> {
  private final Provider<Context> context;

  private final Provider<NavApi> navApi;

  private final Provider<PhotoUtil> photoUtil;

  /**
   * Taking providers rather than instances means building this factory resolves none of the three
   * dependencies.
   */
  @Inject
  ViewEventViewModel_AssistedFactory(Provider<Context> context, Provider<NavApi> navApi,
      Provider<PhotoUtil> photoUtil) {
    this.context = context;
    this.navApi = navApi;
    this.photoUtil = photoUtil;
  }

  @Override
  public ViewEventViewModel create(SavedStateHandle handle) {
    // Every provider is queried on each create call.
    return new ViewEventViewModel(handle, context.get(), navApi.get(), photoUtil.get());
  }
}
