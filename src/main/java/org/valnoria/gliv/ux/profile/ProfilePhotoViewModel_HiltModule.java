/*
 * Dagger module that binds ProfilePhotoViewModel_AssistedFactory into a string-keyed map of
 * ViewModelAssistedFactory entries.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProfilePhotoViewModel_HiltModule {
  /**
   * The key is the fully qualified name of ProfilePhotoViewModel and must change if that class
   * moves or is renamed.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.profile.ProfilePhotoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProfilePhotoViewModel_AssistedFactory factory);
}
