/*
 * Builds SwimWebViewModel instances from one Context provider, which each create call resolves and
 * passes to the SwimWebViewModel constructor; the SavedStateHandle given to create is not used.
 */
package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SwimWebViewModel_AssistedFactory implements ViewModelAssistedFactory<SwimWebViewModel> { @Inject SwimWebViewModel_AssistedFactory( Provider<Context> context ) { this.context = context;


 }
  @Override
	public SwimWebViewModel create(SavedStateHandle state) { return new SwimWebViewModel(context.get());
 }
private final Provider<android.content.Context> context;
 }
