/*
 * Dagger module that binds CustomCircleJobsViewModel_AssistedFactory into a map of
 * ViewModelAssistedFactory entries keyed by a string.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CustomCircleJobsViewModel_HiltModule {
  /**
   * The key is the fully qualified name of CustomCircleJobsViewModel; a move or rename of that
   * class must update this string.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.profile.CustomCircleJobsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CustomCircleJobsViewModel_AssistedFactory factory);
}
