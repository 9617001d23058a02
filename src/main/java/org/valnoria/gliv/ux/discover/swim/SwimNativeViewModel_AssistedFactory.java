package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Context is fetched through the provider on each create call.
 */
public final class SwimNativeViewModel_AssistedFactory implements ViewModelAssistedFactory<SwimNativeViewModel> { @Inject SwimNativeViewModel_AssistedFactory( Provider<Context> context ) { this.context = context;


 }
  /**
   * The SavedStateHandle is unused; SwimNativeViewModel receives only the Context.
   */
  @Override
	public SwimNativeViewModel create(SavedStateHandle state) { return new SwimNativeViewModel(context.get());
 }
private final Provider<android.content.Context> context;
 }
