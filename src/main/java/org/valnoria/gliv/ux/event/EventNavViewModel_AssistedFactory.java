/*
 * Builds EventNavViewModel objects for Hilt. Each one gets the SavedStateHandle passed in at
 * creation, plus a Context and a PhotoUtil taken from injected providers.
 */
package org.valnoria.gliv.ux.event;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.ui.util.PhotoUtil;

public final class EventNavViewModel_AssistedFactory implements ViewModelAssistedFactory<EventNavViewModel> {
  private final Provider<Context> context;

  private final Provider<PhotoUtil> photoUtil;

  @Inject
  EventNavViewModel_AssistedFactory(Provider<Context> context,
      Provider<PhotoUtil> photoUtil) {
    this.context = context;
    this.photoUtil = photoUtil;
  }

  @Override
  public EventNavViewModel create(SavedStateHandle handle) {
    // Both providers are queried on every call, so view models share one Context or PhotoUtil only
    // if those bindings are scoped.
    return new EventNavViewModel(handle, context.get(), photoUtil.get());
  }
}
