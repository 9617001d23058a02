/*
 * Binds UpdateViewModel_AssistedFactory into the ViewModel assisted factory map under
 * UpdateViewModel's fully qualified class name, a key distinct from UpdatesViewModel's.
 */
package org.valnoria.gliv.ux.profile.update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdateViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.profile.update.UpdateViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(UpdateViewModel_AssistedFactory factory);
}
