package org.valnoria.gliv.ux.event;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Builds ViewEventViewModel from its SavedStateHandle, context and photo utility.
 */
public final class ViewEventViewModel_AssistedFactory implements ViewModelAssistedFactory<ViewEventViewModel> {
  private final Provider<Context> context;

  private final Provider<PhotoUtil> photoUtil;

  @Inject
  ViewEventViewModel_AssistedFactory(Provider<Context> context,
      Provider<PhotoUtil> photoUtil) {
    this.context = context;
    this.photoUtil = photoUtil;
  }

  @Override
  public ViewEventViewModel create(SavedStateHandle handle) {
    // Both providers are queried on each create call.
    return new ViewEventViewModel(handle, context.get(), photoUtil.get());
  }
}
